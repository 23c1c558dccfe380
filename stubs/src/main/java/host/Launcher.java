// Stand-in host: loads and starts the mod the way Forge does; written for the mod's own calls.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Loads the mod named in META-INF/mods.toml: finds its @Mod class and its
 * {@code @Mod.EventBusSubscriber} classes in the classes folder (or jar) holding mods.toml,
 * subscribes them, constructs the mod and fires the loading events in Forge's order. This host
 * is a client with an integrated server, so client events fire and client-only subscribers join.
 */
public class Launcher {
    /**
     * The game's registries in the order they are created, which is the order RegisterEvent
     * reaches them; registries not listed follow, sorted by name.
     */
    private static final List<String> REGISTRY_ORDER = List.of(
            "minecraft:sound_event", "minecraft:fluid", "minecraft:mob_effect", "minecraft:block",
            "minecraft:enchantment", "minecraft:entity_type", "minecraft:item", "minecraft:potion",
            "minecraft:particle_type", "minecraft:block_entity_type", "minecraft:menu",
            "minecraft:recipe_type", "minecraft:recipe_serializer", "minecraft:attribute",
            "minecraft:worldgen/feature", "minecraft:worldgen/structure_piece", "minecraft:worldgen/structure_type",
            "minecraft:worldgen/foliage_placer_type", "minecraft:worldgen/trunk_placer_type",
            "minecraft:worldgen/tree_decorator_type", "minecraft:banner_pattern", "minecraft:creative_mode_tab");

    /** What loading the mod produced: the instance, its subscribers, configs and what each event collected. */
    public record LoadedMod(String modId, Object instance, List<Class<?>> subscribers,
                            Map<ResourceLocation, List<ResourceLocation>> registries,
                            List<ModConfig> configs,
                            EntityAttributeCreationEvent attributes,
                            EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions,
                            EntityRenderersEvent.RegisterRenderers renderers,
                            RegisterParticleProvidersEvent particleProviders,
                            CommandDispatcher<CommandSourceStack> commands, MinecraftServer server, EventBus modBus) {
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--data")) {
            Path output = Paths.get(args.length > 1 ? args[1] : "generated").toAbsolutePath();
            runData(load(), output);
            System.out.println("Data written to " + output);
            return;
        }
        Path runDir = args.length > 0 ? Paths.get(args[0]) : Paths.get("").toAbsolutePath();
        LoadedMod mod = load(runDir);
        System.out.println("Loaded mod " + mod.modId() + " (" + mod.instance().getClass().getName() + "), "
                + mod.subscribers().size() + " event subscriber classes");
        for (Map.Entry<ResourceLocation, List<ResourceLocation>> e : mod.registries().entrySet()) {
            System.out.println(e.getKey() + ": " + e.getValue().size());
            for (ResourceLocation id : e.getValue()) System.out.println("  " + id);
        }
        Registry<EntityType<?>> entityTypes = Registry.byKey(ForgeRegistries.ENTITY_TYPES.getRegistryKey());
        System.out.println("entity attributes: " + mod.attributes().getAttributes().size()
                + ", entity renderers: " + entityTypes.values().stream().filter(t -> EntityRenderers.provider(t) != null).count()
                + " (+" + mod.renderers().getEntityRenderers().size() + " through the event)"
                + ", block entity renderers: " + mod.renderers().getBlockEntityRenderers().size()
                + ", layer definitions: " + mod.layerDefinitions().getLayerDefinitions().size()
                + ", particle providers: " + mod.particleProviders().getSpriteSets().size()
                + ", configs: " + mod.configs().size());
    }

    /** Loads the mod with config files read from {@code config/} under the current folder. */
    public static LoadedMod load() throws Exception {
        return load(Paths.get("").toAbsolutePath());
    }

    /** Loads the mod; configs are read from {@code runDir/config/<file name>} when present. */
    public static LoadedMod load(Path runDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String modId = readModId(toml);

        // Classes of the mod: everything in the folder or jar that holds mods.toml.
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNamesNextTo(toml)) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (Throwable t) {
                // A class that cannot be loaded here takes no part in loading.
            }
        }
        Class<?> modClass = null;
        for (Class<?> c : classes) {
            Mod mod = annotation(c, Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                if (modClass != null) throw new IllegalStateException("Two @Mod classes for " + modId);
                modClass = c;
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");

        EventBus modBus = new EventBus("mod:" + modId);
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        FMLJavaModLoadingContext javaContext = new FMLJavaModLoadingContext(modBus);
        ModLoadingContext loadingContext = new ModLoadingContext();
        ModLoadingContext.setCurrent(loadingContext);

        // @Mod.EventBusSubscriber classes of this mod, on the bus they name, for this (client) side.
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = annotation(c, Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!Arrays.asList(sub.value()).contains(DistExecutor.HOST_DIST)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
            subscribers.add(c);
        }

        // Construct the mod.
        Object instance = construct(modClass, javaContext);

        // Registration, registry by registry.
        List<ResourceKey<? extends Registry<?>>> keys = orderedKeys(DeferredRegister.attachedRegistryKeys());
        for (ResourceKey<? extends Registry<?>> key : keys) {
            modBus.post(new RegisterEvent(key));
        }
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);

        // Configs: file values over defaults, then Loading.
        for (ModConfig config : loadingContext.getConfigs()) {
            config.getSpec().loadFrom(runDir.resolve("config").resolve(config.getFileName()));
            modBus.post(new ModConfigEvent.Loading(config));
        }

        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runQueuedWork();

        // Client side.
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
        if (DistExecutor.HOST_DIST == Dist.CLIENT) {
            modBus.post(layers);
            modBus.post(renderers);
            modBus.post(particles);
            modBus.post(new RegisterGuiOverlaysEvent());
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            modBus.post(clientSetup);
            clientSetup.runQueuedWork();
        }

        // Creative tabs get their contents, one event per tab.
        ResourceKey<Registry<CreativeModeTab>> tabsKey = ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab"));
        for (CreativeModeTab ignored : Registry.byKey(tabsKey).values()) {
            modBus.post(new BuildCreativeModeTabContentsEvent());
        }

        // The integrated server starts: it becomes the current server, then commands, then ServerStartingEvent.
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        loadDamageTypes(loader);
        loadTags(loader);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        forgeBus.post(new RegisterCommandsEvent(dispatcher));
        forgeBus.post(new ServerStartingEvent());

        Map<ResourceLocation, List<ResourceLocation>> registries = new LinkedHashMap<>();
        for (ResourceKey<? extends Registry<?>> key : keys) {
            List<ResourceLocation> ids = new ArrayList<>();
            for (ResourceLocation id : registryOf(key).keySet()) {
                if (id.m_135827_().equals(modId)) ids.add(id);
            }
            registries.put(key.m_135782_(), ids);
        }
        return new LoadedMod(modId, instance, subscribers, registries,
                loadingContext.getConfigs(), attributes, layers, renderers, particles, dispatcher, server, modBus);
    }

    /** Forge's data run: GatherDataEvent on the mod bus, then every provider it added writes into output. */
    public static void runData(LoadedMod mod, Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        mod.modBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider() {
        }), true, true));
        generator.m_123917_();
    }

    /**
     * The server's data packs fill the damage-type registry: every {@code data/<ns>/damage_type/<name>.json}
     * on the classpath is the damage type {@code <ns>:<name>}.
     */
    static void loadDamageTypes(ClassLoader loader) throws IOException, URISyntaxException {
        Registry<DamageType> damageTypes = Registry.byKey(Registries.f_268580_);
        for (Map.Entry<String, byte[]> file : dataFiles(loader)) {
            String[] parts = file.getKey().split("/"); // <ns>, damage_type, <name>.json
            if (parts.length != 3 || !parts[1].equals("damage_type") || !parts[2].endsWith(".json")) continue;
            damageTypes.register(new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5)), new DamageType());
        }
    }

    /**
     * The server's data packs give the tags their members: every {@code data/<ns>/tags/<folder>/<path>.json}
     * on the classpath ({@code <path>} may have folders) fills tag {@code <ns>:<path>} of the folder's
     * registry with the entries it names. A {@code "#ns:tag"} value brings in that tag's members and an
     * id the registry lacks is skipped.
     */
    static void loadTags(ClassLoader loader) throws IOException, URISyntaxException, ClassNotFoundException {
        // The game's bootstrap has put the vanilla entries in their registries before any data loads.
        Class.forName("net.minecraft.world.level.block.Blocks", true, loader);
        Class.forName("net.minecraft.world.item.Items", true, loader);
        Map<String, Map<ResourceLocation, List<String>>> files = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> file : dataFiles(loader)) {
            String[] parts = file.getKey().split("/", 4); // <ns>, tags, <folder>, <path>.json
            if (parts.length != 4 || !parts[1].equals("tags") || !parts[3].endsWith(".json")) continue;
            JsonObject json = JsonParser.parseString(new String(file.getValue(), StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> values = files.computeIfAbsent(TAG_FOLDERS.getOrDefault(parts[2], parts[2]), k -> new LinkedHashMap<>())
                    .computeIfAbsent(new ResourceLocation(parts[0], parts[3].substring(0, parts[3].length() - 5)), k -> new ArrayList<>());
            for (JsonElement value : json.getAsJsonArray("values")) values.add(value.getAsString());
        }
        files.forEach((registry, tags) -> tags.keySet().forEach(tag -> {
            ResourceKey<Registry<Object>> key = ResourceKey.m_135788_(new ResourceLocation(registry));
            Set<Object> members = TagKey.m_203882_(key, tag).members();
            members.clear();
            members.addAll(tagMembers(Registry.byKey(key), tags, tag, new HashSet<>()));
        }));
    }

    /** The files below every {@code data} folder on the classpath (one data pack each): path below it, and content. */
    private static List<Map.Entry<String, byte[]>> dataFiles(ClassLoader loader) throws IOException, URISyntaxException {
        List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        for (URL data : Collections.list(loader.getResources("data"))) files.addAll(filesBelow(data).entrySet());
        return files;
    }

    /** Tag folders named otherwise than their registries. */
    private static final Map<String, String> TAG_FOLDERS = Map.of(
            "items", "item", "blocks", "block", "fluids", "fluid", "entity_types", "entity_type");

    /** The entries a tag file names, with the members of the tags it names ({@code #}); {@code seen} stops loops. */
    private static Set<Object> tagMembers(Registry<Object> registry, Map<ResourceLocation, List<String>> tags,
                                          ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<Object> members = new LinkedHashSet<>();
        if (!seen.add(tag)) return members;
        for (String value : tags.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) {
                members.addAll(tagMembers(registry, tags, new ResourceLocation(value.substring(1)), seen));
            } else if (registry.get(new ResourceLocation(value)) != null) {
                members.add(registry.get(new ResourceLocation(value)));
            }
        }
        return members;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Registry<?> registryOf(ResourceKey<? extends Registry<?>> key) {
        return Registry.byKey((ResourceKey) key);
    }

    private static List<ResourceKey<? extends Registry<?>>> orderedKeys(Iterable<ResourceKey<? extends Registry<?>>> attached) {
        List<ResourceKey<? extends Registry<?>>> known = new ArrayList<>();
        List<ResourceKey<? extends Registry<?>>> others = new ArrayList<>();
        for (ResourceKey<? extends Registry<?>> k : attached) {
            (REGISTRY_ORDER.contains(k.m_135782_().toString()) ? known : others).add(k);
        }
        known.sort((a, b) -> Integer.compare(REGISTRY_ORDER.indexOf(a.m_135782_().toString()), REGISTRY_ORDER.indexOf(b.m_135782_().toString())));
        others.sort((a, b) -> a.m_135782_().toString().compareTo(b.m_135782_().toString()));
        known.addAll(others);
        return known;
    }

    /** The mod's constructor receives its loading context. */
    private static Object construct(Class<?> modClass, FMLJavaModLoadingContext context) throws Exception {
        Constructor<?> c = modClass.getDeclaredConstructor(FMLJavaModLoadingContext.class);
        c.setAccessible(true);
        return c.newInstance(context);
    }

    private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> c, Class<A> type) {
        try {
            return c.getAnnotation(type);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The first {@code modId = "..."} of mods.toml. */
    static String readModId(URL toml) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                String s = line.trim();
                if (s.startsWith("modId")) {
                    int eq = s.indexOf('=');
                    if (eq < 0) continue;
                    String v = s.substring(eq + 1).trim();
                    int hash = v.indexOf('#');
                    if (hash >= 0 && !v.startsWith("\"")) v = v.substring(0, hash).trim();
                    if (v.startsWith("\"")) v = v.substring(1, v.indexOf('"', 1));
                    return v;
                }
            }
        }
        throw new IllegalStateException("mods.toml names no modId: " + toml);
    }

    /** Class names in the folder or jar that holds META-INF/mods.toml. */
    static List<String> classNamesNextTo(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (String n : filesBelow(new URL(toml, "..")).keySet()) {
            if (n.endsWith(".class") && !n.endsWith("module-info.class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
        }
        names.sort(String::compareTo);
        return names;
    }

    /** The files below a folder of the classpath (a directory or a folder in a jar): path below it, and content. */
    static Map<String, byte[]> filesBelow(URL dir) throws IOException, URISyntaxException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        if ("file".equals(dir.getProtocol())) {
            Path root = Paths.get(dir.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    files.put(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
                }
            }
        } else if ("jar".equals(dir.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) dir.openConnection();
            String prefix = conn.getEntryName() == null ? "" : conn.getEntryName().replaceAll("/?$", "/");
            try (JarFile jar = new JarFile(new File(conn.getJarFileURL().toURI()))) {
                for (JarEntry e : Collections.list(jar.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
                    try (InputStream in = jar.getInputStream(e)) {
                        files.put(e.getName().substring(prefix.length()), in.readAllBytes());
                    }
                }
            }
        }
        return files;
    }
}
