/*
 * Concrete subclass of EmptyBottomDialog that adds no members.
 */
package com.garribex.live.widget.dialog;

import com.garribex.live.widget.bottomdialog.EmptyBottomDialog;

public class DefaultBottomDialog extends EmptyBottomDialog {

}
