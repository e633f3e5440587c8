// Stand-in for the beauty renderer's frame callback (TextureFrame): told when the renderer is prepared and reset.
package faceu.render.beauty.frame;

public interface TextureFrame {
    void onPrepare();

    void onReset();
}
