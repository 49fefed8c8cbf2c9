// A stand-in for the R class of the ScratchView library, used because no registry here serves that
// library. It carries only the Material id the app reads through it, with the app's linked value.
package com.anupkumarpanwar.scratchview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int design_bottom_sheet = com.welvetia.twentyonedayschallenge.R.id.design_bottom_sheet;

        private id() {
        }
    }
}
