// Stand-in for the JEI API that the mod calls; written from the mod's own calls.
package mezz.jei.library.load;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import net.minecraft.resources.ResourceLocation;

/**
 * JEI's side of plugin loading, for the host: finds the @JeiPlugin classes under a package,
 * makes one instance of each, and calls their registration methods.
 */
public final class PluginLoader {
    /**
     * An empty helper: unlike JEI's, it offers no methods to build drawables or other GUI
     * elements, so categories can fetch it but build nothing from it.
     */
    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
    };
    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    /** Instances of the classes under packageName that carry @JeiPlugin and implement IModPlugin. */
    public static List<IModPlugin> findPlugins(String packageName) throws IOException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String path = packageName.replace('.', '/');
        List<String> classNames = new ArrayList<>();
        Enumeration<URL> roots = loader.getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if (url.getProtocol().equals("file")) {
                collect(new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)), packageName, classNames);
            } else if (url.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(path + "/") && name.endsWith(".class"))
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        List<IModPlugin> plugins = new ArrayList<>();
        for (String className : classNames) {
            Class<?> c = Class.forName(className, false, loader);
            if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)
                    && !c.isInterface() && !Modifier.isAbstract(c.getModifiers()))
                plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
        }
        return plugins;
    }

    private static void collect(File dir, String packageName, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory())
                collect(f, packageName + "." + f.getName(), out);
            else if (f.getName().endsWith(".class"))
                out.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /** Runs each plugin's registration (categories); gives the plugins by uid. */
    public static Map<ResourceLocation, IModPlugin> load(List<? extends IModPlugin> plugins) {
        IRecipeCategoryRegistration registration = () -> JEI_HELPERS;
        Map<ResourceLocation, IModPlugin> loaded = new LinkedHashMap<>();
        for (IModPlugin plugin : plugins) {
            // Only category registration runs here, and an exception a plugin throws ends the
            // whole load; JEI also runs its other registration steps and logs a failing plugin's
            // error instead of stopping.
            plugin.registerCategories(registration);
            loaded.put(plugin.getPluginUid(), plugin);
        }
        return loaded;
    }
}
