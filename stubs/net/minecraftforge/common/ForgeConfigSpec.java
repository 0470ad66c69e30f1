// Stand-in for Forge's config spec: NightConfig reads the file and puts back defaults for missing or bad values.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedConfig values;

    public void load(Path file) {
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        if (spec.correct(config) > 0) {
            comments.forEach(config::setComment);
            config.save();
        }
        values = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(define(name, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(define(name, defaultValue, min, max));
        }

        private <V extends Comparable<? super V>> Supplier<Number> define(String name, V defaultValue, V min, V max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            spec.spec.defineInRange(valuePath, defaultValue, min, max);
            spec.comments.put(valuePath, comment);
            comment = null;
            // Reading a value before load fails here with a NullPointerException on the unset
            // values field; Forge's getter throws IllegalStateException, saying the config is not
            // loaded yet.
            return () -> spec.values.get(valuePath);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class IntValue {
        private final Supplier<Number> value;

        IntValue(Supplier<Number> value) {
            this.value = value;
        }

        public Integer get() {
            return value.get().intValue();
        }
    }

    public static class DoubleValue {
        private final Supplier<Number> value;

        DoubleValue(Supplier<Number> value) {
            this.value = value;
        }

        public Double get() {
            return value.get().doubleValue();
        }
    }
}
