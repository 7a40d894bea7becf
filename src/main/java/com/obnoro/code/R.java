package com.obnoro.code;

public final class R {
    
    private R() {
    }
    
    public static final class attr {
        public static final int blockCorner = 2130968769;
        
        public static final int blockErrorColor = 2130968770;
        
        public static final int blockFocusColor = 2130968771;
        
        public static final int blockLineWidth = 2130968772;
        
        public static final int blockNormalColor = 2130968773;
        
        public static final int blockShape = 2130968774;
        
        public static final int blockSpace = 2130968775;
        
        public static final int codeInputType = 2130968914;
        
        public static final int codeTextColor = 2130968915;
        
        public static final int codeTextSize = 2130968916;
        
        public static final int cursorColor = 2130969052;
        
        public static final int cursorDuration = 2130969053;
        
        public static final int cursorWidth = 2130969054;
        
        public static final int dotRadius = 2130969118;
        
        public static final int maxCodeLength = 2130969662;
        
        public static final int showCursor = 2130970022;
        
        private attr() {
        }
    }
    
    public static final class id {
        public static final int none = 2131364672;
        
        public static final int password = 2131364763;
        
        public static final int solid = 2131365396;
        
        public static final int stroke = 2131365480;
        
        public static final int text = 2131365618;
        
        public static final int underline = 2131366276;
        
        private id() {
        }
    }
    
    public static final class string {
        public static final int app_name = 2131951843;
        
        private string() {
        }
    }
    
    public static final class styleable {
        public static final int CodeEditText_blockCorner = 0;
        
        public static final int CodeEditText_blockErrorColor = 1;
        
        public static final int CodeEditText_blockFocusColor = 2;
        
        public static final int CodeEditText_blockLineWidth = 3;
        
        public static final int CodeEditText_blockNormalColor = 4;
        
        public static final int CodeEditText_blockShape = 5;
        
        public static final int CodeEditText_blockSpace = 6;
        
        public static final int CodeEditText_codeInputType = 7;
        
        public static final int CodeEditText_codeTextColor = 8;
        
        public static final int CodeEditText_codeTextSize = 9;
        
        public static final int CodeEditText_cursorColor = 10;
        
        public static final int CodeEditText_cursorDuration = 11;
        
        public static final int CodeEditText_cursorWidth = 12;
        
        public static final int CodeEditText_dotRadius = 13;
        
        public static final int CodeEditText_maxCodeLength = 14;
        
        public static final int CodeEditText_showCursor = 15;
        
        public static final int CodeEditText_strokeBackground = 16;
        
        public static final int CodeEditText_strokeHeight = 17;
        
        public static final int CodeEditText_strokeLength = 18;
        
        public static final int CodeEditText_strokePadding = 19;
        
        public static final int CodeEditText_strokeWidth = 20;
        
        public static final int[] CodeEditText = {2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968914, 2130968915, 2130968916, 2130969052, 2130969053, 2130969054, 2130969118, 2130969662, 2130970022, 2130970151, 2130970153, 2130970154, 2130970155, 2130970156};
        
        private styleable() {
        }
    }
}
