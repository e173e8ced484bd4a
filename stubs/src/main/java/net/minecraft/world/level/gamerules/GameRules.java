// Stand-in for Minecraft's GameRules: values by rule, with defaults.
package net.minecraft.world.level.gamerules;

import java.util.*;

@SuppressWarnings("unchecked")
public class GameRules {
    public static final Rule<Boolean> ENTITY_DROPS = new Rule<>(true);

    private final Map<Rule<?>, Object> values = new HashMap<>();

    public record Rule<T>(T defaultValue) {
    }

    public <T> T get(Rule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
    public <T> void set(Rule<T> rule, T value) { values.put(rule, value); }
}
