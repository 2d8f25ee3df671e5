/*
 * Overlay handler, called on each text overlay render, that draws the player's heart count and the
 * current day side by side, centred near the bottom of the screen. The day text turns red while
 * the Bloodmoon mod's client handler reports an active blood moon. That handler and its method are
 * found by reflection and cached in static fields shared by all instances.
 */
package com.galrodor.lifefruits.client;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ClientHealthHud {

    private static Object bloodmoonClientHandler;
    private static Method bloodmoonActiveMethod;

    @SubscribeEvent
    public void onRenderHealth(RenderGameOverlayEvent.Text event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        // Nothing is drawn before a player exists, or while the F3 debug screen is open.
        if (player == null || mc.field_71474_y.field_74330_P) return;

        // Health points are halved into hearts and clamped at zero; 7 health gives 3.5, shown as
        // "x3.5".
        float hearts = Math.max(0.0f, player.func_110143_aJ() / 2.0f);
        String value = "x" + formatHearts(hearts);

        ScaledResolution res = event.getResolution();
        FontRenderer fr = mc.field_71466_p;
        String day = "Day " + getMinecraftDay(player);
        int dayColor = isBloodmoonActive() ? 0xFF3333 : 0xF0F0F0;

        int gap = 8;
        int totalW = fr.func_78256_a(value) + gap + fr.func_78256_a(day);
        // Centres the combined width of both strings; y sits 64 scaled pixels above the bottom
        // edge.
        int x = res.func_78326_a() / 2 - totalW / 2;
        int y = res.func_78328_b() - 64;

        fr.func_175063_a(value, x, y, 0xFF5555);
        fr.func_175063_a(day, x + fr.func_78256_a(value) + gap, y, dayColor);
    }

    private static String formatHearts(float hearts) {
        float rounded = Math.round(hearts);
        // Values within 0.05 of a whole number print as an integer, so 9.97 shows "10". Anything
        // else gets one decimal, and Locale.ROOT keeps the decimal separator a dot.
        if (Math.abs(hearts - rounded) < 0.05f) return Integer.toString((int)rounded);
        return String.format(Locale.ROOT, "%.1f", hearts);
    }

    private static long getMinecraftDay(EntityPlayer player) {
        // Total world time divided by 24000 ticks, plus one, so ticks 0 to 23999 are Day 1 and
        // 24000 starts Day 2. The max keeps the result at least 1.
        return Math.max(1L, player.field_70170_p.func_72820_D() / 24000L + 1L);
    }

    private static boolean isBloodmoonActive() {
        try {
            // The lookup is cached only once it succeeds. While the Bloodmoon class is absent, it
            // is retried on every render and each attempt falls through to false.
            if (bloodmoonClientHandler == null || bloodmoonActiveMethod == null) {
                Class<?> h = Class.forName("lumien.bloodmoon.client.ClientBloodmoonHandler");
                Object inst = h.getField("INSTANCE").get(null);
                Method m = h.getMethod("isBloodmoonActive");
                bloodmoonClientHandler = inst;
                bloodmoonActiveMethod = m;
            }
            // Any exception here yields false, including a null result from invoke failing to
            // unbox.
            return bloodmoonClientHandler != null && (Boolean) bloodmoonActiveMethod.invoke(bloodmoonClientHandler);
        } catch (Exception ignored) {}
        return false;
    }
}
