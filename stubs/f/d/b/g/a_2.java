// Stand-in for FaceUnity UI kit's beauty data factory type (shrunk name f.d.b.g.a_2), filled by the app.
package f.d.b.g;

import com.faceunity.ui.entity.FaceBeautyBean;
import com.faceunity.ui.entity.FaceBeautyFilterBean;
import com.faceunity.ui.entity.ModelAttributeData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class a_2 {
    /** Turns the beauty on or off. */
    public abstract void a(boolean enable);

    /** The filters. */
    public abstract ArrayList<FaceBeautyFilterBean> b();

    /** The index of the selected filter. */
    public abstract int c();

    /** Default, neutral, least and greatest value of each level, by key. */
    public abstract HashMap<String, ModelAttributeData> d();

    /** The level of a key. */
    public abstract double e(String key);

    /** The skin levels. */
    public abstract ArrayList<FaceBeautyBean> f();

    /** The face-shape levels. */
    public abstract ArrayList<FaceBeautyBean> g();

    /** Picks a filter. */
    public abstract void h(String key, double intensity, int position);

    /** Selects the filter at a position. */
    public abstract void i(int position);

    /** Sets the filter intensity. */
    public abstract void j(double intensity);

    /** Sets the level of a key. */
    public abstract void k(String key, double intensity);
}
