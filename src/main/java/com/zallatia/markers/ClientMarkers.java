/*
 * Keeps the client-side list of recent markers and draws them in the world. addMarker appends a
 * Marker stamped with the level's m_46467_ value. tick drops markers whose age on that same clock
 * has left the live window, and renderInWorld reads the clock again to fade each label in and out.
 * getMarkerPositionFromCrosshair does not touch the list: it casts a ray from the player and
 * returns the point to mark. Because the list users share the static MARKERS list, creation stamps
 * and "now" must come from one clock.
 */
package com.zallatia.markers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class ClientMarkers {
    /**
     * Static and shared by addMarker, tick and renderInWorld. Entries stay in insertion order and
     * only tick removes them.
     */
    private static final List<Marker> MARKERS = new ArrayList<>();
    // максимальная дистанция, на которой рисуется метка маркера
    private static final double RENDER_CLAMP_DISTANCE = 60.0;

    /**
     * The level clock stamp lets tick and getAlpha measure the marker's age. With no level loaded,
     * the marker is dropped silently.
     */
    public static void addMarker(Vec3 pos) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;

        long now = level.m_46467_();
        MARKERS.add(new Marker(pos, now));

        // The sound is only an effect: the marker has already been added even when there is no
        // local player.
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5496_(SoundEvents.f_12210_.get(), 1.0f, 2.0f);
        }
    }

    /**
     * Runs once per client tick (see MarkersMod). Clearing when no level is loaded keeps one
     * world's markers out of the next. Otherwise Marker.isAlive removes markers aged 200 ticks or
     * more, and any stamped ahead of the current clock.
     */
    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) {
            MARKERS.clear();
            return;
        }
        long now = level.m_46467_();
        MARKERS.removeIf(m -> !m.isAlive(now));
    }

    /**
     * Returns the first hit along the look direction: an entity in front of the first block, else
     * the block hit point, else the far end of the ray. Without a player or level it returns
     * Vec3.f_82478_ rather than null, so callers always get a value.
     */
    public static Vec3 getMarkerPositionFromCrosshair() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;

        if (player == null || level == null) {
            return Vec3.f_82478_;
        }

        // 1. Вычисляем дистанцию
        int renderDistanceChunks = mc.f_91066_.m_231984_().m_231551_();
        // The range is the render distance plus 50 blocks, with a floor of 64. For example, 12
        // chunks give 12 * 16 + 50 = 242, while 0 would give 50 and be raised to 64.
        double distance = renderDistanceChunks * 16.0 + 50.0;
        if (distance < 64.0) distance = 64.0;

        Vec3 start = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 end = start.m_82549_(lookVec.m_82490_(distance));

        // 2. Сначала считаем дистанцию до БЛОКА (если он ближе)
        ClipContext context = new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player);
        BlockHitResult blockHit = level.m_45547_(context);

        double limitDist = distance; // Изначально разрешаем бить на всю дистанцию

        // When the block ray misses, limitDist and end keep the full range, so the entity search
        // below covers the whole ray.
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            // Если попали в блок, "режем" луч, чтобы нельзя было тыкать за стену
            limitDist = blockHit.m_82450_().m_82554_(start);
            end = blockHit.m_82450_(); // Сокращаем конец луча до стены
        }

        // 3. Ищем сущность между глазами и найденной точкой (блоком)
        AABB boundingBox = player.m_20191_().m_82369_(lookVec.m_82490_(distance)).m_82400_(1.0);

        // The last argument is the squared limit. A wall at 10 blocks gives 100, so an entity
        // behind the wall cannot win over the block.
        EntityHitResult entityHit = ProjectileUtil.m_37287_(
                player,
                start,
                end, // Используем укороченный конец, а не просто distance
                boundingBox,
                e -> !e.m_5833_() && e.m_6087_(),
                limitDist * limitDist
        );

        // An entity hit takes priority over the block hit because the search above only reaches as
        // far as the block.
        if (entityHit != null) {
            return entityHit.m_82450_();
        }

        // 4. Если на пути не было сущностей, но был блок
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            return blockHit.m_82450_();
        }

        // Only reached on a miss, where end still equals start plus lookVec scaled by the full
        // distance.
        return end;
    }

    /**
     * Draws every live marker as a camera-facing label with a cross and its distance. Depth
     * testing is switched off for the whole loop and switched back on at the end with fixed
     * values, so this assumes depth test and depth writes were both on, and blend off, when called.
     */
    public static void renderInWorld(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null) return;
        // Returning here also skips the depth and blend changes below, so render state is left as
        // it was.
        if (MARKERS.isEmpty()) return;

        long now = level.m_46467_();
        Camera camera = event.getCamera();
        Vec3 camPos = camera.m_90583_();

        PoseStack poseStack = event.getPoseStack();
        Font font = mc.f_91062_;
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();

        // Отключаем тест глубины, чтобы можно было видеть маркеры сквозь стены
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        for (Marker marker : MARKERS) {
            // Faded-out markers are skipped before the pose push, so push and pop stay paired.
            float alpha = marker.getAlpha(now);
            if (alpha <= 0.0F) continue;

            // The printed number is measured from the player, while the label's placement below
            // uses camPos from the camera.
            double realDist = player.m_20182_().m_82554_(marker.pos);
            Vec3 toMarkerReal = marker.pos.m_82546_(player.m_20299_(1.0F));
            Vec3 look = player.m_20252_(1.0F);
            double dot = toMarkerReal.m_82541_().m_82526_(look);

            // Only markers roughly ahead of the look direction get a label.
            if (dot <= 0.4f) continue;

            String distText = String.format(Locale.ROOT, "%.1fm", realDist);

            // Alpha maps to one byte: 0.5 gives 127 and 1.0 gives 255. The mask keeps the value
            // within the top byte after the shift by 24.
            int alphaInt = (int) (alpha * 255) & 0xFF;

            // Основной цвет текста (белый)
            int baseColor = 0xFFFFFF;
            // Text, cross and backings all share the marker's alpha. The black backing uses half
            // of it, so 127 becomes 63.
            int textColor = (alphaInt << 24) | baseColor;

            // Цвет креста (цвет маркера + альфа)
            int iconColor = (alphaInt << 24) | marker.color;

            // Цвет плашки фона (полупрозрачный)
            int bgColor = ((alphaInt / 2) << 24) | 0x000000;

            // Each marker gets its own push, which is popped at the end of the loop body; any
            // continue added after this point would leave the stack unbalanced.
            poseStack.m_85836_();

            // 2. Позиционируем "маленький экран" между камерой и маркером
            Vec3 vecToTarget = marker.pos.m_82546_(camPos);
            double vecLength = vecToTarget.m_82553_();

            // Example: a marker 120 blocks away is drawn 60 blocks out in the same direction and
            // scaled as if it were 60 blocks away.
            if (vecLength > RENDER_CLAMP_DISTANCE) {
                vecToTarget = vecToTarget.m_82541_().m_82490_(RENDER_CLAMP_DISTANCE);
                vecLength = RENDER_CLAMP_DISTANCE;
            }

            poseStack.m_85837_(vecToTarget.f_82479_, vecToTarget.f_82480_, vecToTarget.f_82481_);
            poseStack.m_252781_(mc.m_91290_().m_253208_());

            // 3. Масштабирование
            float baseScale = 0.03f;
            // Scale grows with distance beyond 32 blocks. Below 32 the factor is 2, giving a scale
            // of 0.06; at the 60 limit it is 3.75, giving 0.1125.
            float dynamicFactor = (float) Math.max(2.0, vecLength / 16.0);
            float scale = baseScale * dynamicFactor;

            if (scale > 0.4f) scale = 0.4f;
            poseStack.m_85841_(-scale, -scale, scale);

            // 4. Расчет размеров фона
            String crossIcon = "✚";
            int crossWidth = font.m_92895_(crossIcon);
            int textWidth = font.m_92895_(distText);
            // In label units, the distance backing spans y = -2 to 10 and the cross backing spans
            // y = -16 to -4 around the cross drawn at y = -14. That leaves a gap of 2 between
            // them.
            float padding = 2.0f;

            // Прямоугольник для дистанции
            float rectLeft = -textWidth / 2.0f - padding;
            float rectRight = textWidth / 2.0f + padding;
            float rectTop = -padding;
            // Чуть-чуть сдвигаем нижнюю границу
            float rectBottom = 9.0f + padding - 1;

            // Прямоугольник для креста
            float crossLeft = -crossWidth / 2.0f - padding;
            float crossRight = crossWidth / 2.0f + padding;
            float crossTop = -14.0f - padding;
            float crossBottom = -5.0f + padding - 1;

            // 5. Рисуем фоны
            Matrix4f matrix = poseStack.m_85850_().m_252922_();
            Tesselator tesselator = Tesselator.m_85913_();
            BufferBuilder builder = tesselator.m_85915_();

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172811_);
            RenderSystem.disableDepthTest();

            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

            // Рисуем фон для текста (чтобы буквы хорошо читались)
            builder.m_252986_(matrix, rectLeft, rectBottom, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, rectRight, rectBottom, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, rectRight, rectTop, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, rectLeft, rectTop, -0.01f).m_193479_(bgColor).m_5752_();

            // Рисуем фон для креста
            builder.m_252986_(matrix, crossLeft, crossBottom, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, crossRight, crossBottom, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, crossRight, crossTop, -0.01f).m_193479_(bgColor).m_5752_();
            builder.m_252986_(matrix, crossLeft, crossTop, -0.01f).m_193479_(bgColor).m_5752_();

            tesselator.m_85914_();

            // 6. Рисуем сам крест
            font.m_271703_(
                    crossIcon,
                    -crossWidth / 2.0f,
                    -14.0f,
                    iconColor,
                    false,
                    poseStack.m_85850_().m_252922_(),
                    buffer,
                    Font.DisplayMode.SEE_THROUGH,
                    0,
                    15728880
            );

            // 7. Рисуем текст дистанции
            font.m_271703_(
                    distText,
                    -textWidth / 2.0f,
                    0,
                    textColor,
                    false,
                    poseStack.m_85850_().m_252922_(),
                    buffer,
                    Font.DisplayMode.SEE_THROUGH,
                    0,
                    15728880
            );

            poseStack.m_85849_();
        }

        // Called after the loop but before depth state is restored, so whatever it draws is drawn
        // with depth testing still off.
        buffer.m_109911_();

        // Возвращаем тест глубины в исходное состояние
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }
}
