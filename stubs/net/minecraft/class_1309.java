// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, status effects that count
// down each tick and run out, sleeping and a random.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5819 random;
    private float health = 20.0F;
    private boolean sleeping;

    protected class_1309(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
        // The random is seeded from the name, so it repeats across runs, unlike vanilla.
        this.random = class_5819.seeded(name.hashCode());
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    /**
     * This replaces any existing effect of the type and always returns true, unlike vanilla, which
     * only upgrades a stronger effect and otherwise returns false.
     */
    public boolean method_6092(class_1293 effect) {
        if (effects.put(effect.getEffectType(), effect) == null) {
            Console.print(this, "+effect " + effect.getEffectType() + " " + effect.getDuration() + " ticks");
        }
        return true;
    }

    public boolean method_6113() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public class_5819 method_6051() {
        return random;
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        // The swing is an animation only; the console shows nothing for it.
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    /**
     * There is no armour and no hurt cooldown here, unlike vanilla.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        class_1297 attacker = source.method_5529();
        Console.print(this, "took " + amount + " damage" + (attacker == null ? "" : " from " + attacker.getNameString())
            + " (health " + health + ")");
        if (health <= 0.0F) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        health = 0.0F;
        Console.print("all", getNameString() + " died");
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Health is saved truncated to an int and effects as id-to-duration pairs, unlike vanilla,
        // which stores a float and a list of effect compounds.
        nbt.method_10569("Health", (int) health);
        class_2487 active = new class_2487();
        for (class_1293 effect : effects.values()) {
            active.method_10569(effect.getEffectType().toString(), effect.getDuration());
        }
        nbt.putCompound("ActiveEffects", active);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            health = nbt.method_10550("Health");
        }
        class_2487 active = nbt.getCompound("ActiveEffects");
        for (String id : active.getKeys()) {
            class_1291 effect = class_7923.field_41174.get(id);
            effects.put(effect, new class_1293(effect, active.method_10550(id), 0, false, false, true));
        }
    }

    @Override
    public void tick() {
        super.tick();
        Iterator<class_1293> iterator = effects.values().iterator();
        while (iterator.hasNext()) {
            class_1293 effect = iterator.next();
            if (!effect.tick()) {
                iterator.remove();
                Console.print(this, "-effect " + effect.getEffectType());
            }
        }
    }
}
