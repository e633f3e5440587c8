// Stand-in for FaceUnity UI kit's light makeup data factory type (shrunk name f.d.b.g.b_2), filled by the app.
package f.d.b.g;

import com.faceunity.ui.entity.LightMakeupBean;

import java.util.ArrayList;

public abstract class b_2 {
    /** The index of the selected makeup. */
    public abstract int a();

    /** The makeups. */
    public abstract ArrayList<LightMakeupBean> b();

    /** Sets the makeup intensity. */
    public abstract void c(double intensity);

    /** Applies a makeup. */
    public abstract void d(LightMakeupBean item);

    /** Selects the makeup at a position. */
    public abstract void e(int position);
}
