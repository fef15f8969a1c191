// Stand-in for Fabric Loader: a Java agent that reads fabric.mod.json from the class path and applies
// the mixin configs it names with Mixin, before the game's classes load. A class that can't be
// transformed fails to load, loudly.
package net.fabricmc.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Agent {
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
        "org/spongepowered/", "org/objectweb/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
        "org/apache/maven/", "net/fabricmc/loader/");

    private Agent() {
    }

    public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (String config : Entrypoints.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null || SKIPPED.stream().anyMatch(name::startsWith)) {
                    return null;
                }
                String className = name.replace('/', '.');
                MixinService.markLoaded(className);
                try {
                    return MixinService.transformer().transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    System.err.println("Mixin could not transform " + className + ":");
                    e.printStackTrace();
                    // The JVM would load the class untransformed; an empty class file fails the load.
                    return new byte[0];
                }
            }
        });
    }
}
