// Stand-in for Minecraft 1.7.10's client resource manager (not Mojang's code): it keeps the
// registered listeners and hands each the manager when it registers; no resource pack changes here.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    public final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }
}
