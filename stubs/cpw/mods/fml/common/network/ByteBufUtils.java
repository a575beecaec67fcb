// Stand-in for FML's ByteBufUtils (not FML's code): a string as its UTF-8 length and bytes.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf to, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        to.writeInt(b.length);
        to.writeBytes(b);
    }

    public static String readUTF8String(ByteBuf from) {
        byte[] b = new byte[from.readInt()];
        from.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
