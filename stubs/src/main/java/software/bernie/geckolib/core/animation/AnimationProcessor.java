// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** The bones of a model's active baked model, by name. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();
    private BakedGeoModel activeModel;

    /** Makes the bones of this baked model the ones getBone finds. */
    public void setActiveModel(BakedGeoModel model) {
        if (model == this.activeModel)
            return;
        this.activeModel = model;
        this.bones.clear();
        for (GeoBone bone : model.topLevelBones())
            register(bone);
    }

    private void register(GeoBone bone) {
        this.bones.put(bone.getName(), bone);
        for (GeoBone child : bone.getChildBones())
            register(child);
    }

    /** The bone of that name, or null when the active model has none. */
    public CoreGeoBone getBone(String boneName) {
        return this.bones.get(boneName);
    }
}
