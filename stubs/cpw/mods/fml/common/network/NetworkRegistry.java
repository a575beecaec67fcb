// Stand-in for FML's NetworkRegistry (not FML's code): channels and the GUI handler of the mod.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private IGuiHandler guiHandler;

    public SimpleNetworkWrapper newSimpleChannel(String name) { return new SimpleNetworkWrapper(name); }

    /**
     * Keeps one handler and ignores the mod; FML keeps a handler per mod.
     */
    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandler = handler; }

    public IGuiHandler guiHandler() { return guiHandler; }

    public static class TargetPoint {
        public final double x, y, z, range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }
}
