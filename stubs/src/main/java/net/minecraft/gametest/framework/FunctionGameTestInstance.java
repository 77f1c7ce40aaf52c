// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

public record FunctionGameTestInstance(String function, TestData<?> info) {}
