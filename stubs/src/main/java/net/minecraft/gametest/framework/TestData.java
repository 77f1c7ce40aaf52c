// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

public record TestData<E>(E environment, String structure, int maxTicks, int setupTicks, boolean required) {}
