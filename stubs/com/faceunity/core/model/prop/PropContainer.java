// Stand-in for FaceUnity's render engine prop container: keeps the props that are on.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    /** Replaces the old prop with the new one; either may be null. */
    public void h(Prop oldProp, Prop newProp) {
        props.remove(oldProp);
        if (newProp != null) {
            props.add(newProp);
        }
    }

    public List<Prop> getProps() {
        return props;
    }
}
