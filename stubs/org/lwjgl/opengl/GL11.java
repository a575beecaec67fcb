// Stand-in for LWJGL 2's GL11 (not LWJGL's code): it takes the calls and draws nothing. It keeps
// the matrix stack depth, so that a pop without its push fails as GL's stack underflow would.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_CURRENT_BIT = 0x1, GL_LIGHTING_BIT = 0x40, GL_DEPTH_BUFFER_BIT = 0x100,
            GL_ENABLE_BIT = 0x2000, GL_COLOR_BUFFER_BIT = 0x4000, GL_TEXTURE_BIT = 0x40000,
            GL_ALL_ATTRIB_BITS = 0xFFFFF, GL_ONE = 1, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303,
            GL_CULL_FACE = 0xB44, GL_LIGHTING = 0xB50, GL_MATRIX_MODE = 0xBA0, GL_ALPHA_TEST = 0xBC0,
            GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1, GL_COMPILE = 0x1300, GL_MODELVIEW = 0x1700;

    /**
     * One depth for all modes, as glMatrixMode is ignored; GL keeps a stack per mode.
     */
    public static int matrixDepth;
    private static int lists;

    public static void glPushMatrix() { matrixDepth++; }

    public static void glPopMatrix() {
        if (--matrixDepth < 0) {
            matrixDepth = 0;
            throw new IllegalStateException("GL_STACK_UNDERFLOW");
        }
    }

    public static void glPushAttrib(int mask) {}

    public static void glPopAttrib() {}

    public static void glMatrixMode(int mode) {}

    /**
     * Fixed answers: modelview for the matrix mode, 0 otherwise.
     */
    public static int glGetInteger(int name) { return name == GL_MATRIX_MODE ? GL_MODELVIEW : 0; }

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glBlendFunc(int src, int dst) {}

    public static void glDepthMask(boolean flag) {}

    public static void glColor4f(float r, float g, float b, float a) {}

    public static void glTranslatef(float x, float y, float z) {}

    public static void glTranslated(double x, double y, double z) {}

    public static void glRotatef(float angle, float x, float y, float z) {}

    public static void glScalef(float x, float y, float z) {}

    public static void glNormal3f(float x, float y, float z) {}

    /**
     * Ignores range; GL reserves range consecutive names.
     */
    public static int glGenLists(int range) { return ++lists; }

    public static void glNewList(int list, int mode) {}

    public static void glEndList() {}

    public static void glCallList(int list) {}

    public static void glDeleteLists(int list, int range) {}

    public static final int GL_LINE_LOOP = 2, GL_QUADS = 7;
}
