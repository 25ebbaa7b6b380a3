package talrovia.ast;

/**
 * BASIC-style string helpers (1-based positions, _at 0-based) and the text conversions for dates and printers.
 */
public class s {
	private static s mostCurrent = new s();
    
           public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
           }
    public anywheresoftware.b4a.keywords.Common __c = null;
public static int  _at(anywheresoftware.b4a.BA _ba,String _text,String _search) throws Exception{
// 0-based position of _search, -1 when absent, as its callers read it
return _text.indexOf(_search);
}
public static String  _baudiostty(anywheresoftware.b4a.BA _ba,String _device,String _baud) throws Exception{
// sets the serial line speed before the device is opened
Runtime.getRuntime().exec(new String[]{"stty","-F",_device,_baud}).waitFor();
return "";
}
/**
 * A text column holding dd/MM/yyyy (maybe followed by a time) as yyyyMMdd, which compares and
 * sorts as a date. _confec gives the matching literal.
 */
public static String  _camfec(anywheresoftware.b4a.BA _ba,String _column) throws Exception{
return "substr("+_column+",7,4)||substr("+_column+",4,2)||substr("+_column+",1,2)";
}
public static String  _confec(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
return _mid(_ba,_date,7,4)+_mid(_ba,_date,4,2)+_mid(_ba,_date,1,2);
}
public static String  _left(anywheresoftware.b4a.BA _ba,String _text,long _n) throws Exception{
return _text.substring(0,(int) Math.max(0,Math.min(_n,_text.length())));
}
public static int  _len(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.length();
}
public static String  _mid(anywheresoftware.b4a.BA _ba,String _text,int _start,int _n) throws Exception{
int _b = Math.max(_start-1,0);
if (_b>=_text.length() || _n<=0) { 
return "";};
return _text.substring(_b,Math.min(_text.length(),_b+_n));
}
/**
 * Accented and special letters to plain ASCII for the printers (same table as
 * serverservice._mte); anything else, including the {H}-style tags, passes unchanged.
 */
public static String  _mte(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _tr(_text,"\u00f1\u00d1\u00c7\u00e7\u00e1\u00e0\u00e2\u00e9\u00e8\u00ea\u00ed\u00ec\u00ee\u00f3\u00f2\u00f4\u00fa\u00f9\u00fb\u00bb\u0095","nNCcaaaeeeiiiooouuu  ");
}
/**
 * The PAT-110 prints ASCII only: the letters _mte leaves (upper-case accented vowels, \u00fc)
 * become plain ones.
 */
public static String  _mtept110(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _tr(_text,"\u00c1\u00c0\u00c2\u00c9\u00c8\u00ca\u00cd\u00cc\u00ce\u00d3\u00d2\u00d4\u00da\u00d9\u00db\u00dc\u00fc","AAAEEEIIIOOOUUUUu");
}
private static String  _tr(String _text,String _from,String _to) {
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
int _p = _from.indexOf(_sb.charAt(_i));
if (_p>=0) { 
_sb.setCharAt(_i,_to.charAt(_p));};
 }
return _sb.toString();
}
public static String  _replicate(anywheresoftware.b4a.BA _ba,int _n,String _text) throws Exception{
StringBuilder _sb = new StringBuilder();
for (int _i = 0; _i < _n; _i++) {
_sb.append(_text);
 }
return _sb.toString();
}
public static String  _right(anywheresoftware.b4a.BA _ba,String _text,long _n) throws Exception{
return _text.substring(_text.length()-(int) Math.max(0,Math.min(_n,_text.length())));
}
public static String  _rtrim(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.replaceAll("\\s+$","");
}
public static String  _space(anywheresoftware.b4a.BA _ba,int _n) throws Exception{
return _replicate(_ba,_n," ");
}
public static String  _trim(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.trim();
}
public static String  _unicodetostring(anywheresoftware.b4a.BA _ba,int _code) throws Exception{
return new String(Character.toChars(_code));
}
/**
 * BASIC Val: the leading number of the text, 0 if none. Blanks and grouping commas are skipped
 * (labels show amounts as "1,234.50").
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").matcher(_text.replaceAll("[\\s,]",""));
if (_m.find()) { 
return Double.parseDouble(_m.group());};
return 0;
}
}
