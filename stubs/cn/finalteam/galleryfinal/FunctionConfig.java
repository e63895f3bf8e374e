// Stand-in for the GalleryFinal photo picker's function options (FunctionConfig), which no registry serves.
package cn.finalteam.galleryfinal;

/**
 * The picker's editing options. The small picker has no editing, cropping, rotating or camera, so
 * the switches are taken and have nothing to turn on.
 */
public class FunctionConfig {

    /** Builder of the options: eight on/off switches, then build. */
    public static class Builder {
        public Builder a(boolean on) { return this; }
        public Builder b(boolean on) { return this; }
        public Builder c(boolean on) { return this; }
        public Builder d(boolean on) { return this; }
        public Builder e(boolean on) { return this; }
        public Builder f(boolean on) { return this; }
        public Builder g(boolean on) { return this; }
        public Builder h(boolean on) { return this; }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
