package net.neoforged.fml.common;
// Stand-in for NeoForge's EventBusSubscriber: the host registers the class on NeoForge.EVENT_BUS.
public @interface EventBusSubscriber {
    String modid();
    net.neoforged.api.distmarker.Dist[] value() default {};
}
