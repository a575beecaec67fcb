// Stand-in for FML's SimpleNetworkWrapper (not FML's code). Client and server run in one process:
// each message is written to a netty ByteBuf behind its discriminator, read back into a new
// instance and handed to the handler registered for the receiving side; a reply goes back the
// same way. The one client is the host's Minecraft; its server player is the first one logged in.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class, Byte> ids = new HashMap<Class, Byte>();
    private final Map<Byte, Class> types = new HashMap<Byte, Class>();
    private final Map<Class, IMessageHandler> serverHandlers = new HashMap<Class, IMessageHandler>();
    private final Map<Class, IMessageHandler> clientHandlers = new HashMap<Class, IMessageHandler>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        if (types.containsKey((byte) discriminator) && types.get((byte) discriminator) != type) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " is already taken on " + name);
        }
        ids.put(type, (byte) discriminator);
        types.put((byte) discriminator, type);
        try {
            (side == Side.SERVER ? serverHandlers : clientHandlers).put(type, handler.newInstance());
        } catch (Exception e) {
            throw new RuntimeException("Cannot create handler " + handler, e);
        }
    }

    /** The message classes registered for a side. */
    public java.util.Set<Class> registered(Side side) {
        return (side == Side.SERVER ? serverHandlers : clientHandlers).keySet();
    }

    private static EntityPlayerMP connectedPlayer() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        List players = server == null ? null : server.func_71203_ab().field_72404_b;
        return players == null || players.isEmpty() ? null : (EntityPlayerMP) players.get(0);
    }

    /**
     * Handles the message on the calling thread before the send returns; FML writes a packet to
     * the network and the receiving side handles it later.
     */
    private void deliver(IMessage message, Side to) {
        Byte id = ids.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        IMessage copy;
        try {
            copy = (IMessage) types.get(buf.readByte()).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        copy.fromBytes(buf);
        IMessageHandler handler = (to == Side.SERVER ? serverHandlers : clientHandlers).get(copy.getClass());
        if (handler == null) {
            System.out.println("[" + name + "] no " + to + " handler for " + copy.getClass().getSimpleName() + ", dropped");
            return;
        }
        EntityPlayerMP player = connectedPlayer();
        Object net = to == Side.SERVER ? (player == null ? null : player.field_71135_a) : new NetHandlerPlayClient();
        IMessage reply = handler.onMessage(copy, new MessageContext(net, to));
        if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER);
    }

    public void sendToServer(IMessage message) { deliver(message, Side.SERVER); }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player != null && player == connectedPlayer() && Minecraft.func_71410_x() != null) deliver(message, Side.CLIENT);
    }

    /**
     * Reaches only the first logged-in player; FML sends to every connected player.
     */
    public void sendToAll(IMessage message) { sendTo(message, connectedPlayer()); }

    /**
     * The point's dimension is ignored; FML also requires the player to be in that dimension.
     */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        EntityPlayerMP p = connectedPlayer();
        if (p == null) return;
        double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
        if (dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, p);
    }
}
