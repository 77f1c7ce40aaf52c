// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.neoforged.bus.api.Event;

public class RegisterGameTestsEvent extends Event {
	public final Map<String, FunctionGameTestInstance> tests = new HashMap<>();

	/**
	 * Only wraps the name; NeoForge registers an actual test environment.
	 */
	public Holder<String> registerEnvironment(String name) { return new Holder<>(name); }

	public void registerTest(String name, FunctionGameTestInstance test) { tests.put(name, test); }
}
