// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the one local client, with its
// player, options, window, screens, the client tick and the HUD.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 extends class_4093<Runnable> {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041();
    private final class_634 networkHandler = new class_634();
    private final class_757 gameRenderer = new class_757(this);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * A null screen only closes here, where Minecraft can open the title or death screen instead.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            Console.print("screen", "closed");
            return;
        }
        screen.init(window.method_4486(), window.method_4502());
        screen.print();
    }

    public class_1041 method_22683() {
        return window;
    }

    public static boolean hasClientOf(class_3222 player) {
        return instance != null && instance.getServerPlayer() == player;
    }

    public class_3222 getServerPlayer() {
        return field_1724 == null ? null : field_1724.getServerPlayer();
    }

    public class_634 getNetworkHandler() {
        return networkHandler;
    }

    public class_757 getGameRenderer() {
        return gameRenderer;
    }

    public void connect(class_3222 player) {
        field_1724 = new class_746(player);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void renderHud() {
        class_332 context = new class_332();
        // The tick delta is fixed at 0.5 here, where Minecraft passes the real partial tick.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.5F);
        if (context.getFills() == 0) {
            Console.print("hud", "nothing drawn");
        }
    }
}
