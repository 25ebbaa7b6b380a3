package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import java.util.Arrays;

import njdude.charcounter.sample.charcounter;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	
public StdActionBar _toolbar = null;
public LabelWrapper _titu = null;
public LabelWrapper[] _cab = null;
public ScrollViewWrapper _scvlista = null;
public PanelWrapper _panel0 = null;
public LabelWrapper[] _lbl = null;
public LabelWrapper[] _edi = null;
public LabelWrapper[] _lblf = null;
public static int _deha = 0;
public slspinner _spiarq = null;
public EditTextWrapper _ledi = null;
public charcounter _ascending = null;
public switchview[] _swi = null;
public static long _thedate = 0L;
public static long _desfec = 0L;
public static long _hasfec = 0L;
public static long _feccie = 0L;
public static long _fecpri = 0L;
public static long _fecult = 0L;
public static long _desarq = 0L;
public static long _hasarq = 0L;
public static long _desare = 0L;
public static long _hasare = 0L;
public static String[] _lconce = null;
public static double[] _lunida = null;
public static double[] _lvalor = null;
public static int _lin = 0;
public static int _nrcal = 0;
public static String _tmp = "";
public static double _sumatip = 0;
public static double _sumaabp = 0;
public static double _sumaprp = 0;
public static double _sumacrp = 0;
public static double _sumahap = 0;
public static double _sumamcp = 0;
public static double _sumacap = 0;
public static double _sumapap = 0;
public static double _sumarep = 0;
public static double _sumafap = 0;
public static double _sumaccp = 0;
public static long _sumatiu = 0;
public static long _sumaabu = 0;
public static long _sumapru = 0;
public static long _sumacru = 0;
public static long _sumahau = 0;
public static long _sumamcu = 0;
public static long _sumacau = 0;
public static long _sumapau = 0;
public static long _sumareu = 0;
public static long _sumafau = 0;
public static long _sumaccu = 0;
public static long _sumacom = 0;
public static String _ivatick = "";
public static String _ivafact = "";
public static long _sumanov = 0L;
public static boolean _decefec = false;
public static boolean _desimpu = false;
public static boolean _anagrup = false;
public static boolean _anaempl = false;
public static boolean _relfact = false;
public static boolean _relprod = false;
public static boolean _nociecm = false;
public static double[] _ivatipo = null;
public static double[] _ivaneto = null;
public static double[] _ivaiva = null;
public static double[] _contipo = null;
public static double[] _ivanetc = null;
public static double[] _ivacon = null;
public static long[] _disclav = null;
public static double[] _disvalo = null;
public static long[] _gruclav = null;
public static String[] _grudesc = null;
public static double[] _gruvalo = null;
public static long[] _empclav = null;
public static String[] _empdesc = null;
public static double[] _empvalo = null;
public static long[] _gasclav = null;
public static String[] _gasdesc = null;
public static double[] _gasvalo = null;
public static long[] _mdcclav = null;
public static String[] _mdcdesc = null;
public static double[] _mdcvalo = null;
public static double[] _mdccomi = null;
public static long[] _creclie = null;
public static String[] _creclav = null;
public static String[] _credesc = null;
public static double[] _crevalo = null;
public static long[] _crcclie = null;
public static String[] _crcclav = null;
public static String[] _crcdesc = null;
public static double[] _crcvalo = null;
public static long[] _proclav = null;
public static String[] _prodesc = null;
public static double[] _prounid = null;
public static double[] _provalo = null;
public static String[] _lisfac = null;
public static long[] _lismes = null;
public static double[] _lisimp = null;
public static long _nroarq = 0L;
public static int _nmov = 0;
public static double _toting = 0;
public static double _totgas = 0;
public static double _efectivo = 0;
public static double _contado = 0;
public static boolean _hti = false;
public static boolean _hfa = false;
public static boolean _envmail = false;
public static String _xservmail = "";
public static long _xportmail = 0L;
public static String _xusermail = "";
public static String _xpassmail = "";
public static String _xdestmail = "";
public static boolean _envftp = false;
public static String _xrestftp = "";
public static String _xurlftp = "";
public static String _xuserftp = "";
public static String _xpassftp = "";
public static String _xdestftp = "";
public static String[] _arcexpo = null;
public static String _tipoarc = "";
public static String _nomzip = "";
public static boolean _deimpre = false;
public static String _prifact = "";
public static String _ultfact = "";
public static String _priabon = "";
public static String _ultabon = "";
public static String _pripago = "";
public static String _ultpago = "";
public static String _tablac = "";
public static String _tablal = "";
public static String[] _notabc = null;
public static String[] _notabl = null;
public static boolean _hayventas = false;
// Creates the views and resets every global of the activity to its initial value.
public static String _globals() throws Exception{
// Every view field is reached through mostCurrent, so mostCurrent must already point at the
// running instance when this is called, or the first assignment throws a NullPointerException.
mostCurrent._toolbar = new StdActionBar();
mostCurrent._titu = new LabelWrapper();
// A new Java object array holds only nulls, so each slot gets its own wrapper in the loop below.
// The same pattern repeats for _lbl, _edi, _lblf and _swi.
mostCurrent._cab = new LabelWrapper[3];
{
int i = 0, count = 3;
for (;i < count;i++) {
mostCurrent._cab[i] = new LabelWrapper();
}
}
;
mostCurrent._scvlista = new ScrollViewWrapper();
mostCurrent._panel0 = new PanelWrapper();
mostCurrent._lbl = new LabelWrapper[6];
{
int i = 0, count = 6;
for (;i < count;i++) {
mostCurrent._lbl[i] = new LabelWrapper();
}
}
;
mostCurrent._edi = new LabelWrapper[3];
{
int i = 0, count = 3;
for (;i < count;i++) {
mostCurrent._edi[i] = new LabelWrapper();
}
}
;
mostCurrent._lblf = new LabelWrapper[2];
{
int i = 0, count = 2;
for (;i < count;i++) {
mostCurrent._lblf[i] = new LabelWrapper();
}
}
;
// Static fields outlive any single activity instance, so each one is set back explicitly here.
// Otherwise values from an earlier run would carry over.
_deha = 0;
mostCurrent._spiarq = new slspinner();
mostCurrent._ledi = new EditTextWrapper();
mostCurrent._ascending = new charcounter();
mostCurrent._swi = new switchview[2];
{
int i = 0, count = 2;
for (;i < count;i++) {
mostCurrent._swi[i] = new switchview();
}
}
;
mostCurrent._diasel = new InputDialog.DateDialog();
_thedate = 0L;
_desfec = 0L;
_hasfec = 0L;
_feccie = 0L;
_fecpri = 0L;
_fecult = 0L;
mostCurrent._espera = new PanelWrapper();
mostCurrent._lblespera = new LabelWrapper();
_desarq = 0L;
_hasarq = 0L;
_desare = 0L;
_hasare = 0L;
// _lconce, _lunida and _lvalor are parallel arrays of 1000 slots that share one index. Any index
// from 1000 up throws ArrayIndexOutOfBoundsException, so all three must change size together.
_lconce = new String[1000];
// Filling with "" means a read of an unused slot gives an empty string rather than null. Numeric
// arrays need no fill, since Java starts them at zero.
Arrays.fill(_lconce, "");
_lunida = new double[1000];
_lvalor = new double[1000];
_lin = 0;
_nrcal = 0;
_tmp = "";
_sumatip = 0;
_sumaabp = 0;
_sumaprp = 0;
_sumacrp = 0;
_sumahap = 0;
_sumamcp = 0;
_sumacap = 0;
_sumapap = 0;
_sumarep = 0;
_sumafap = 0;
_sumaccp = 0;
_sumatiu = 0L;
_sumaabu = 0L;
_sumapru = 0L;
_sumacru = 0L;
_sumahau = 0L;
_sumamcu = 0L;
_sumacau = 0L;
_sumapau = 0L;
_sumareu = 0L;
_sumafau = 0L;
_sumaccu = 0L;
_sumacom = 0L;
_ivatick = "";
_ivafact = "";
_sumanov = 0L;
_decefec = false;
_desimpu = false;
_anagrup = false;
_anaempl = false;
_relfact = false;
_relprod = false;
_nociecm = false;
// These six arrays each have 5 slots. Only indexes 0 to 4 are valid.
_ivatipo = new double[5];
_ivaneto = new double[5];
_ivaiva = new double[5];
_contipo = new double[5];
_ivanetc = new double[5];
_ivacon = new double[5];
// _disclav and _disvalo are paired with 11 slots each, so indexes 0 to 10 are valid.
_disclav = new long[11];
_disvalo = new double[11];
// Each key, description and value triple (gru, emp, gas, mdc) has 100 slots. The arrays within a
// triple share one index. _mdccomi follows the same index as the other mdc arrays.
_gruclav = new long[100];
_grudesc = new String[100];
Arrays.fill(_grudesc, "");
_gruvalo = new double[100];
_empclav = new long[100];
_empdesc = new String[100];
Arrays.fill(_empdesc, "");
_empvalo = new double[100];
_gasclav = new long[100];
_gasdesc = new String[100];
Arrays.fill(_gasdesc, "");
_gasvalo = new double[100];
_mdcclav = new long[100];
_mdcdesc = new String[100];
Arrays.fill(_mdcdesc, "");
_mdcvalo = new double[100];
_mdccomi = new double[100];
// The cre and crc groups each hold 200 slots per array, indexed together.
_creclie = new long[200];
_creclav = new String[200];
Arrays.fill(_creclav, "");
_credesc = new String[200];
Arrays.fill(_credesc, "");
_crevalo = new double[200];
_crcclie = new long[200];
_crcclav = new String[200];
Arrays.fill(_crcclav, "");
_crcdesc = new String[200];
Arrays.fill(_crcdesc, "");
_crcvalo = new double[200];
// The product and _lis groups have 1000 slots each. A list longer than that cannot be stored
// without enlarging every array in its group.
_proclav = new long[1000];
_prodesc = new String[1000];
Arrays.fill(_prodesc, "");
_prounid = new double[1000];
_provalo = new double[1000];
_lisfac = new String[1000];
Arrays.fill(_lisfac, "");
_lismes = new long[1000];
_lisimp = new double[1000];
_nroarq = 0L;
_nmov = 0;
_toting = 0;
_totgas = 0;
_efectivo = 0;
_contado = 0;
_hti = false;
_hfa = false;
mostCurrent._ne = new GradientDrawable();
_envmail = false;
_xportmail = 0L;
_xservmail = "";
_xusermail = "";
_xpassmail = "";
_xdestmail = "";
_envftp = false;
_xrestftp = "";
_xurlftp = "";
_xuserftp = "";
_xpassftp = "";
_xdestftp = "";
// The 10 _arcexpo slots start as "" so unused slots read as empty rather than null.
_arcexpo = new String[10];
Arrays.fill(_arcexpo, "");
_tipoarc = "";
_nomzip = "";
_deimpre = false;
_prifact = "";
_ultfact = "";
_priabon = "";
_ultabon = "";
_pripago = "";
_ultpago = "";
_tablac = "";
_tablal = "";
// _notabc and _notabl each hold exactly 3 entries, which start empty.
_notabc = new String[3];
Arrays.fill(_notabc, "");
_notabl = new String[3];
Arrays.fill(_notabl, "");
_hayventas = false;
// The result is always "" and carries no status; failures surface only as exceptions.
return "";
}
}
