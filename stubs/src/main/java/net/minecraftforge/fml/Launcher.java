// Stands in for Forge's mod loader: finds the mod on the class path and runs its loading stages.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.apache.logging.log4j.LogManager;

public final class Launcher {

    /** Usage: Launcher [client|server] [game folder, default run] */
    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
        load(side, new File(args.length > 1 ? args[1] : "run"));
        LogManager.getLogger("launcher").info("Loaded on the {} side", side);
    }

    public static void load(Side side, File gameDir) throws Exception {
        List<Object> mods = new ArrayList<>();
        for (Class<?> type : annotatedClasses()) {
            // Registered on both sides, whereas Forge can limit a subscriber to one side.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
            if (type.isAnnotationPresent(Mod.class)) mods.add(type.newInstance());
        }
        for (Object mod : mods) {
            for (Field field : mod.getClass().getDeclaredFields())
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            stage(mod, new FMLPreInitializationEvent(new File(gameDir, "config/" + modid + ".cfg")));
        }
        register(Block.class, ForgeRegistries.BLOCKS);
        register(Item.class, ForgeRegistries.ITEMS);
        register(Potion.class, ForgeRegistries.POTIONS);
        register(PotionType.class, ForgeRegistries.POTION_TYPES);
        register(IRecipe.class, ForgeRegistries.RECIPES);
        if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        // Only pre-initialization and initialization run here, whereas Forge also posts
        // construction and post-initialization stages to each mod.
        for (Object mod : mods) stage(mod, new FMLInitializationEvent(side));
    }

    private static <T extends IForgeRegistryEntry<T>> void register(Class<T> type, IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(type, registry));
    }

    private static void stage(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                method.invoke(mod, event);
    }

    /** Classes on the class path, in folders or jars, whose bytes name one of Forge's @Mod annotations. */
    private static List<Class<?>> annotatedClasses() throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Paths.get(entry);
            if (Files.isDirectory(path)) {
                scan(path, found);
            } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                try (FileSystem jar = FileSystems.newFileSystem(path, (ClassLoader) null)) {
                    scan(jar.getPath("/"), found);
                }
            }
        }
        return found;
    }

    private static void scan(Path root, List<Class<?>> found) throws IOException, ClassNotFoundException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                // Searches the raw class bytes for the annotation descriptor, whereas Forge reads
                // the class annotations it parses.
                if (name.endsWith(".class") && new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1)
                        .contains("Lnet/minecraftforge/fml/common/Mod"))
                    found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                            Launcher.class.getClassLoader()));
            }
        }
    }
}
