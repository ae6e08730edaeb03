// Stand-in of Minecraft 1.20.1's resource and data-pack loading: reads the mod's files from the classpath.
package net.minecraft.server.packs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Unlike Minecraft, which loads packs through a resource manager on reload, this stub reads files
 * straight from the classpath on each call and caches only the translation map.
 */
public final class Resources {
    private static Map<String, String> lang;

    private Resources() {}

    public static boolean exists(String path) {
        return Resources.class.getClassLoader().getResource(path) != null;
    }

    /** The JSON file at assets/ or data/ (kind) of the id's namespace, or null when there is none. */
    public static JsonObject json(String kind, ResourceLocation id, String folder) {
        return json(kind + "/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json");
    }

    public static JsonObject json(String path) {
        try (InputStream in = Resources.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The root folders (or jars) of the classpath that hold the given file. */
    public static List<Path> roots(String marker) {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(marker))) {
                String s = url.toString();
                if (s.startsWith("jar:")) {
                    Path jar = Path.of(new java.net.URI(s.substring(4, s.indexOf("!/"))));
                    FileSystem fs = FileSystems.newFileSystem(jar);
                    roots.add(fs.getPath("/"));
                } else {
                    Path file = Path.of(url.toURI());
                    for (String ignored : marker.split("/")) file = file.getParent();
                    roots.add(file);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** Every file below the folder in the classpath roots that hold pack.mcmeta, as id to JSON. */
    public static Map<ResourceLocation, JsonObject> list(String kind, String folder) {
        Map<ResourceLocation, JsonObject> found = new HashMap<>();
        for (Path root : roots("pack.mcmeta")) {
            Path base = root.resolve(kind);
            if (!Files.isDirectory(base)) continue;
            try (Stream<Path> namespaces = Files.list(base)) {
                for (Path ns : namespaces.toList()) {
                    Path dir = ns.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                            String rel = dir.relativize(f).toString().replace('\\', '/');
                            String ns2 = ns.getFileName().toString().replace("/", "");
                            found.put(new ResourceLocation(ns2, rel.substring(0, rel.length() - 5)),
                                    JsonParser.parseString(Files.readString(f)).getAsJsonObject());
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    /** en_us text for a translation key, or the key itself. */
    public static synchronized String translate(String key) {
        if (lang == null) {
            lang = new HashMap<>();
            for (Path root : roots("pack.mcmeta")) {
                Path assets = root.resolve("assets");
                if (!Files.isDirectory(assets)) continue;
                try (Stream<Path> namespaces = Files.list(assets)) {
                    for (Path ns : namespaces.toList()) {
                        Path file = ns.resolve("lang/en_us.json");
                        if (!Files.exists(file)) continue;
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()) {
                            lang.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return lang.getOrDefault(key, key);
    }
}
