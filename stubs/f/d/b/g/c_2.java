// Stand-in for FaceUnity UI kit's callback (shrunk name f.d.b.g.c_2), told when the beauty levels are set back to their defaults.
package f.d.b.g;

public interface c_2 {
    void a();
}
