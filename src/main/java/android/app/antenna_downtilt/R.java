package android.app.antenna_downtilt;

public final class R {
	
	   public static final class drawable {
		    public static final int tower13=0x7F020000;
   }

    public static final class attr {
    }
    public static final class id {
        public static final int widget0=0x7f050000;
        public static final int widget32=0x7f050001;
        public static final int azimuth_view=0x7f050005;
        public static final int downtilt_view=0x7f05000b;
        public static final int directions_view=0x7f050002;
        public static final int close1=0x7f05000c;
        public static final int downtilt_view2=0x7f05000a;
        public static final int downtilt_view3=0x7f050008;
        public static final int downtilt_view4=0x7f050007;
        public static final int downtilt_view5=0x7f050006;
        public static final int azimuth_view1=0x7f050003;
        public static final int azimuth_view2=0x7f050004;
        public static final int downtilt_view1=0x7f050009;
        
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
