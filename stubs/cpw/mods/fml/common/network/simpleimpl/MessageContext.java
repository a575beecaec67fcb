// Stand-in for FML's message context (not FML's code).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Lacks the getClientHandler() that FML's MessageContext has.
 */
public class MessageContext {
    public final Side side;
    private final Object netHandler;

    public MessageContext(Object netHandler, Side side) {
        this.netHandler = netHandler;
        this.side = side;
    }

    public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
