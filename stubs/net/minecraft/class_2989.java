// Stand-in for Minecraft 1.20.1's ServerAdvancementLoader (class_2989): reads
// data/<namespace>/advancements/<path>.json from the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Stream;

/**
 * Reads the class path once, at construction, keeping only each advancement's criterion names and
 * a title, where Minecraft loads advancements on each data-pack reload and also parses parents,
 * rewards and requirements.
 */
public class class_2989 {
    private final Map<class_2960, class_161> advancements = new HashMap<>();

    public class_2989() {
        try {
            Enumeration<URL> roots = class_2989.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if (uri.getScheme().equals("jar")) {
                    try (FileSystem jar = FileSystems.newFileSystem(uri, Map.of())) {
                        load(jar.getPath("data"));
                    }
                } else {
                    load(Path.of(uri));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public class_161 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    private void load(Path data) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(file -> file.toString().endsWith(".json")).toList();
        }
        for (Path file : files) {
            Path relative = data.relativize(file);
            if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("advancements")) {
                continue;
            }
            String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
            class_2960 id = new class_2960(relative.getName(0).toString(), path.substring(0, path.length() - 5));
            JsonObject json;
            try (Reader reader = Files.newBufferedReader(file)) {
                json = new Gson().fromJson(reader, JsonObject.class);
            }
            List<String> criteria = new ArrayList<>();
            for (Entry<String, JsonElement> criterion : json.getAsJsonObject("criteria").entrySet()) {
                criteria.add(criterion.getKey());
            }
            String title = id.toString();
            if (json.has("display")) {
                JsonElement element = json.getAsJsonObject("display").get("title");
                title = element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString();
            }
            advancements.put(id, new class_161(id, title, criteria));
        }
    }
}
