/*
 * A client-side particle that flies off at its spawn speed, slows by a fixed 0.98 factor per tick
 * and fades out before being removed. The nested Provider doubles the requested speeds and builds
 * the particle with a shared SpriteSet, which the tick method passes to m_108339_ again at each
 * step.
 */
package com.selnovel.brazilian_expansion.particle;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class CorruptionBoom extends TextureSheetParticle
{
   private final SpriteSet sprites;
   
   protected CorruptionBoom(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet)
   {
      super(level, x, y, z, xSpeed, ySpeed, zSpeed);
      this.sprites=spriteSet;
      
      this.f_172258_ = 0.96F;
      this.f_107225_ = 15;
      // Scale comes from one random float r: r = 0.5 gives 0.8 * 0.75 * 2 = 1.2, and r = 0 gives
      // 0.8.
      this.f_107663_ = 0.8F * (this.f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
      this.f_107227_ = 1f;
      this.f_107228_ = 1f;
      this.f_107229_ = 1f;
      this.f_107215_ = xSpeed;
      this.f_107216_ = ySpeed;
      this.f_107217_ = zSpeed;
      this.m_108339_(spriteSet);
   }
   
   @Override
   public void m_5989_()
   {
      this.f_107209_ = this.f_107212_;
      this.f_107210_ = this.f_107213_;
      this.f_107211_ = this.f_107214_;
      // The counter is compared before it is incremented, so with f_107225_ at 15 the particle is
      // removed on the call that finds it at 15 or above.
      if (this.f_107224_++ >= this.f_107225_)
         this.m_107274_();
      else
      {
         this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
         this.f_107215_ *= (double)0.98f;
         this.f_107216_ *= (double)0.98f;
         this.f_107217_ *= (double)0.98f;
         this.m_108339_(this.sprites);
         // Alpha ramps down linearly: with f_107225_ at 15 the counter reaches 11 to 15 here,
         // giving 0.8, 0.6, 0.4, 0.2 and 0.
         if (this.f_107224_ > this.f_107225_ - 5) {
            this.f_107230_ = ((float)(this.f_107225_ - this.f_107224_) / 5);
         }
      }
   }
   @Override
   public ParticleRenderType m_7556_()
   {
      return ParticleRenderType.f_107431_;
   }
   @Override
   public int m_6355_(float partialTick)
   {
      return 240;
   }
   
   public static class Provider implements ParticleProvider<SimpleParticleType>
   {
      private final SpriteSet sprites;
      
      public Provider(SpriteSet sprites)
      {
         this.sprites=sprites;
      }
      
      @Nullable
      @Override
      public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
      {
         // Speeds are doubled before construction, so the constructor stores twice what the caller
         // asked for.
         xSpeed *= 2;
         ySpeed *= 2;
         zSpeed *= 2;
         
         return new CorruptionBoom(pLevel, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
      }
   }
}
