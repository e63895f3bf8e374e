// Stand-in for the GalleryFinal photo picker's function options (FunctionConfig), which no registry serves.
package cn.finalteam.galleryfinal;

/**
 * The picker's editing options. The small picker has no editing, cropping, rotating or camera, so
 * the switches are taken and have nothing to turn on.
 */
public class d_2 {

    /** Builder of the options: eight on/off switches, then build. */
    public static class a_2 {
        public a_2 a(boolean on) { return this; }
        public a_2 b(boolean on) { return this; }
        public a_2 c(boolean on) { return this; }
        public a_2 d(boolean on) { return this; }
        public a_2 e(boolean on) { return this; }
        public a_2 f(boolean on) { return this; }
        public a_2 g(boolean on) { return this; }
        public a_2 h(boolean on) { return this; }

        public d_2 a() {
            return new d_2();
        }
    }
}
