/*
 * A short, stationary client-side particle. The Provider passes zero speeds, the constructor
 * zeroes them again, and the tick method never calls m_6257_, so the particle stays where it
 * spawned. Each step refreshes the sprite from the SpriteSet through m_108339_, and alpha drops to
 * 0.5 in the final counts before removal at 5.
 */
package com.selnovel.brazilian_expansion.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

public class CorruptionSweep extends TextureSheetParticle
{
   private final SpriteSet sprites;
   
   protected CorruptionSweep(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet)
   {
      super(level, x, y, z, xSpeed, ySpeed, zSpeed);
      this.sprites=spriteSet;
      
      this.f_172258_ = 1F;
      this.f_107225_ = 5;
      // r = 0 gives 0.35; r = 0.5 gives 0.35 * 0.75 * 2 = 0.525.
      this.f_107663_ = 0.35F * (this.f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
      this.f_107227_ = 1f;
      this.f_107228_ = 1f;
      this.f_107229_ = 1f;
      this.f_107215_ = 0;
      this.f_107216_ = 0;
      this.f_107217_ = 0;
      this.m_108339_(spriteSet);
   }
   
   @Override
   public void m_5989_()
   {
      this.f_107209_ = this.f_107212_;
      this.f_107210_ = this.f_107213_;
      this.f_107211_ = this.f_107214_;
      // Compared before incrementing, so removal happens on the call that finds the counter at 5
      // or above.
      if (this.f_107224_++ >= this.f_107225_)
         this.m_107274_();
      else
      {
         this.m_108339_(this.sprites);
         // With f_107225_ at 5 this holds at counts 4 and 5, where f_107230_ jumps straight to 0.5
         // with no gradual ramp.
         if (this.f_107224_ > this.f_107225_ - 2) {
            this.f_107230_ = 0.5f;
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
         // The caller's speeds are discarded here, and zeros are passed in their place.
         return new CorruptionSweep(pLevel, x, y, z, 0, 0, 0, this.sprites);
      }
   }
}
