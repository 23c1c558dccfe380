// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the FORGE bus while the camera view is set up. */
public class ViewportEvent extends Event {
    private final Camera camera;

    protected ViewportEvent(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The camera's yaw, pitch and roll, which listeners may change. */
    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw;
        private float pitch;
        private float roll;

        public ComputeCameraAngles(Camera camera, float yaw, float pitch, float roll) {
            super(camera);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
