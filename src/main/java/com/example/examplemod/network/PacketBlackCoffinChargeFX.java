/*
 * Carries a caster position and a charge from server to client. The handler scatters portal
 * particles around that point in the client's loaded world.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class PacketBlackCoffinChargeFX implements IMessage {
    private double x, y, z;
    private float charge;

    public PacketBlackCoffinChargeFX() {}

    public PacketBlackCoffinChargeFX(double x, double y, double z, float charge) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.charge = charge;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        charge = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Fields are written in the order fromBytes reads them: three doubles, then the float.
        buf.writeDouble(x).writeDouble(y).writeDouble(z).writeFloat(charge);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinChargeFX, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinChargeFX m, MessageContext ctx) {
            // This is null while no world is loaded, and the loop condition then draws nothing.
            World w = Minecraft.func_71410_x().field_71441_e;
            Random r = new Random();
            // More dark motes gather round the caster the fuller the charge.
            for (int i = 0; w != null && i < 2 + (int) (m.charge * 8); i++) {
                // The loop runs 2 + (int)(charge * 8) times, e.g. 6 at charge 0.5. Each mote lands
                // about 0.6 off in x and z, up to 2 above y, and drifts down at 0.2.
                w.func_72869_a("portal", m.x + r.nextGaussian() * 0.6D, m.y + r.nextDouble() * 2.0D, m.z + r.nextGaussian() * 0.6D, 0.0D, -0.2D, 0.0D);
            }
            return null;
        }
    }
}
