package talrovia.ast;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	BA activityBA;

    public static BA processBA;

	public static int _deha = 0;
	public static long _desare = 0L;
	public static long _hasare = 0L;
	public static String[] _lconce = null;
	public static double[] _lunida = null;
	public static double[] _lvalor = null;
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
	public static long _sumatiu = 0L;
	public static long _sumaabu = 0L;
	public static long _sumapru = 0L;
	public static long _sumacru = 0L;
	public static long _sumahau = 0L;
	public static long _sumamcu = 0L;
	public static long _sumacau = 0L;
	public static long _sumapau = 0L;
	public static long _sumareu = 0L;
	public static long _sumafau = 0L;
	public static long _sumaccu = 0L;
	public static long _sumacom = 0L;
	public static boolean _desimpu = false;
	public static boolean _anagrup = false;
	public static boolean _anaempl = false;
	public static boolean _relfact = false;
	public static boolean _relprod = false;
	public static double[] _ivaneto = null;
	public static double[] _ivaiva = null;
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
	public static double[] _mdcvalo = null;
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
public talrovia.ast.switchview[] _swi = null;
public static String[] _lisfac = null;
public static long[] _lismes = null;
public static double[] _lisimp = null;
public static boolean _hti = false;
public static boolean _hfa = false;
public static boolean _deimpre = false;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public talrovia.ast.main _main = null;
public static String _prifact = "";
public static String _ultfact = "";
public static String _priabon = "";
public static String _ultabon = "";
public static String _pripago = "";
public static String _ultpago = "";
public talrovia.ast.s _s = null;
public static String _tablac = "";
public static String _tablal = "";
public static String[] _notabc = null;
public static String[] _notabl = null;
public talrovia.ast.im _im = null;
/**
 * Builds report slot 1 of main's printer arrays from the invoice printer settings (_impfac,
 * _puefac, _venfac, _profac, _addfac) and prints every non-empty line of _lconce. The job name
 * combines "Arqueo", main._tmp formatted to 3 digits, the current date-time value and a random
 * 2-digit number, so two prints in the same instant still get distinct names.
 */
public static boolean  _imprimo() throws Exception{
			talrovia.ast.main._xpedido[(int) (1)] = ("Arqueo"+anywheresoftware.b4a.keywords.Common.NumberFormat(s._val(mostCurrent.activityBA,main._tmp), (int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (99)),(int) (2),(int) (0))+".Imp");
			talrovia.ast.main._nopedido = main._xpedido[(int) (1)];
			talrovia.ast.main._ximpres[(int) (1)] = main._impfac[(int) (1)];
			talrovia.ast.main._xaliasi[(int) (1)] = "";
			talrovia.ast.main._xpuerim[(int) (1)] = main._puefac[(int) (1)];
			talrovia.ast.main._xvendim[(int) (1)] = main._venfac[(int) (1)];
			talrovia.ast.main._xprodim[(int) (1)] = main._profac[(int) (1)];
			talrovia.ast.main._xaddres[(int) (1)] = main._addfac[(int) (1)];
			im._open(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,(int) (1),talrovia.ast.main._ximpres[(int) (1)]);
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			if (talrovia.ast.main._evaluar) { 
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (1)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (2)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (3)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (4)],anywheresoftware.b4a.keywords.Common.True);
			}
			else {
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._nom_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._emp_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._dom_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._pob_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._cif_reg,anywheresoftware.b4a.keywords.Common.True);
				
			};
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			String _txt = "";
			String _uni = "";
			String _imp = "";
			int _i = 0;
			boolean _lim = false;
			_lim = anywheresoftware.b4a.keywords.Common.False;
			{
				final int step51 = 1;
				final int limit51 = (int) (999);
				_i = (int) (0) ;
				// Walks indexes 0 to 999, so _lconce, _lunida and _lvalor must each hold at least
				// 1000 entries. Entries with an empty concept are skipped rather than ending the
				// loop.
				for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51);_i = ((int)(0 + _i + step51)) ) {
					if (mostCurrent._lconce[_i].equals("")==false) { 
						_txt = mostCurrent._lconce[_i];
						// The units column is always 9 characters wide. Zero prints as blanks,
						// whole numbers print with no decimals, and anything else uses
						// main._decuni decimals. Padding with 9 spaces and keeping the right 9
						// right-aligns the value.
						if (_lunida[_i]==0) { 
							_uni = s._space(mostCurrent.activityBA,(int) (9));
						}
						else if ((long) (_lunida[_i])==_lunida[_i]) { 
							_uni = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True),(long) (9));
						}
						else {
							_uni = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),main._decuni,main._decuni,anywheresoftware.b4a.keywords.Common.True),(long) (9));
						};
						// These four sentinel amounts mark heading lines, so they print no amount
						// column.
						if (_lvalor[_i]==-999999 || _lvalor[_i]==-999998 || _lvalor[_i]==-999997 || _lvalor[_i]==-999996) { 
							_imp = "";
						}
						else if (_lvalor[_i]==0) { 
							_imp = s._space(mostCurrent.activityBA,(int) (9));
						}
						else {
							_imp = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lvalor[_i],(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.True),(long) (9));
						};
						// Sentinel values in _lvalor mark heading lines instead of amounts
						switch (BA.switchObjectToInt(_lvalor[_i],-999998,-999999,-999997,-999996)) {
							// -999998 is a centred title followed by a blank line. Centring uses
							// (40 - trimmed length) / 2; a 10-character title gets 15 leading
							// spaces. The line is cut to 40 characters, and titles of 40 or more
							// are not shifted.
							case 0: {
								int _cen = 0;
								_cen = (int) ((40-_txt.trim().length())/(double)2);
								if (_cen>0) {
									_txt = s._space(mostCurrent.activityBA,_cen)+_txt.trim();
								};
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							// -999999 is a heading underlined with one dash per trimmed character.
							// It switches off the compact total layout.
							case 1: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),s._replicate(mostCurrent.activityBA,_txt.trim().length(),"-"),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							// -999997 is also an underlined heading, but it switches on the
							// compact layout for the data lines that follow, until the next
							// heading.
							case 2: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),s._replicate(mostCurrent.activityBA,_txt.trim().length(),"-"),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.True;
								break; }
							// -999996 is a plain heading line without an underline.
							case 3: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							default: {
								// In compact layout the text is first padded to 45 characters so
								// the fixed slices below cannot run past its end. Lines starting
								// with "-TOTAL" keep only 14 characters. Other lines keep the
								// first 10 trimmed characters plus a slice taken from position 23
								// of the padded text.
								if (_lim==anywheresoftware.b4a.keywords.Common.True) { 
									String _tot = "";
									_tot = _txt+s._space(mostCurrent.activityBA,(int) (45));
									if (s._left(mostCurrent.activityBA,_tot,(long) (6)).equals("-TOTAL")==false) { 
										_tot = s._left(mostCurrent.activityBA,_tot.trim(),(long) (10))+" "+s._mid(mostCurrent.activityBA,_tot,(int) (23),(int) (20));
									}
									else {
										_tot = s._left(mostCurrent.activityBA,_tot.trim(),(long) (14));
									};
									im._print(mostCurrent.activityBA,(int) (1),_tot,anywheresoftware.b4a.keywords.Common.False);
								}
								else {
									im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (25)),anywheresoftware.b4a.keywords.Common.False);
								};
								// The line stays open (last argument False) so the units at column
								// 22 and the amount at column 32 land on the same printed row.
								// Only the amount call ends the row.
								if (_uni.trim().length()!=0) { 
									im._print(mostCurrent.activityBA,(int) (22),_uni,anywheresoftware.b4a.keywords.Common.False);
								};
								im._print(mostCurrent.activityBA,(int) (32),_imp,anywheresoftware.b4a.keywords.Common.True);
								break; }
						}
					}
				}
			};
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			im._close(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
			// The report is marked as printed and main leaves sales mode before the Imprimir
			// activity is started.
			_deimpre = anywheresoftware.b4a.keywords.Common.True;
			talrovia.ast.main._enventas = anywheresoftware.b4a.keywords.Common.False;
			anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Imprimir"));
		return true;
	}
/**
 * Resets all totals and working tables before a new count. The optional tables are cleared only
 * when their option is active.
 */
public static String  _iniciadatos() throws Exception{
int _i = 0;
		// The waiting panel is shown only for count type 1.
		if (talrovia.ast.main._tipoarqueo==1) { 
			mostCurrent._espera.BringToFront();
			mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
		};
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
		_desare = 0;
		_hasare = 0;
		_nrcal = (int) (2);
		_tablac = _notabc[(int) (0)];
		_tablal = _notabl[(int) (0)];
		_prifact = "";
		_ultfact = "";
		_priabon = "";
		_ultabon = "";
		_pripago = "";
		_ultpago = "";
		{
			final int step25 = 1;
			final int limit25 = (int) (199);
			_i = (int) (0) ;
			for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25);_i = ((int)(0 + _i + step25)) ) {
				// Client-credit tables hold 200 entries each (indexes 0 to 199).
				_creclie[_i] = (long) (0);
				_creclav[_i] = "";
				_credesc[_i] = "";
				_crevalo[_i] = 0;
			}
		};
		{
			final int step30 = 1;
			final int limit30 = (int) (199);
			_i = (int) (0) ;
			for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30);_i = ((int)(0 + _i + step30)) ) {
				_crcclie[_i] = (long) (0);
				_crcclav[_i] = "";
				_crcdesc[_i] = "";
				_crcvalo[_i] = 0;
			}
		};
		{
			final int step35 = 1;
			final int limit35 = (int) (99);
			_i = (int) (0) ;
			for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35);_i = ((int)(0 + _i + step35)) ) {
				// Expense keys reset to -1, unlike the other key tables, which reset to 0.
				_gasclav[_i] = (long) (-1);
				_gasdesc[_i] = "";
				_gasvalo[_i] = 0;
			}
		};
		{
			final int step40 = 1;
			final int limit40 = (int) (99);
			_i = (int) (0) ;
			for (;(step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40);_i = ((int)(0 + _i + step40)) ) {
				_mdcvalo[_i] = 0;
			}
		};
		{
			final int step43 = 1;
			final int limit43 = (int) (999);
			_i = (int) (0) ;
			for (;(step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43);_i = ((int)(0 + _i + step43)) ) {
				_lisfac[_i] = "";
				_lismes[_i] = (long) (0);
				_lisimp[_i] = 0;
			}
		};
		// The 11 entries (indexes 0 to 10) are cleared only when main._tab_reg or main._tpv_reg is
		// non-zero.
		if (talrovia.ast.main._tab_reg!=0 || talrovia.ast.main._tpv_reg!=0) { 
			{
				final int step47 = 1;
				final int limit47 = (int) (10);
				_i = (int) (0) ;
				for (;(step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47);_i = ((int)(0 + _i + step47)) ) {
					_disclav[_i] = (long) (0);
					_disvalo[_i] = 0;
				}
			};
		};
		if (_desimpu==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step51 = 1;
				final int limit51 = (int) (3);
				_i = (int) (0) ;
				for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51);_i = ((int)(0 + _i + step51)) ) {
					_ivaneto[_i] = 0;
					_ivaiva[_i] = 0;
					_ivanetc[_i] = 0;
					_ivacon[_i] = 0;
				}
			};
		};
		if (_anagrup==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step57 = 1;
				final int limit57 = (int) (99);
				_i = (int) (0) ;
				for (;(step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57);_i = ((int)(0 + _i + step57)) ) {
					_gruclav[_i] = (long) (0);
					_grudesc[_i] = "";
					_gruvalo[_i] = 0;
				}
			};
		};
		if (_anaempl==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step63 = 1;
				final int limit63 = (int) (99);
				_i = (int) (0) ;
				for (;(step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63);_i = ((int)(0 + _i + step63)) ) {
					_empclav[_i] = (long) (0);
					_empdesc[_i] = "";
					_empvalo[_i] = 0;
				}
			};
		};
		// _relprod still holds the previous run's value here, because it is refreshed from switch
		// 1 only further down. The product tables are cleared when that option was on before or
		// when the count type is 1.
		if (_relprod==anywheresoftware.b4a.keywords.Common.False && talrovia.ast.main._tipoarqueo!=1) { 
		}
		else {
			{
				final int step69 = 1;
				final int limit69 = (int) (999);
				_i = (int) (0) ;
				for (;(step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69);_i = ((int)(0 + _i + step69)) ) {
					_proclav[_i] = (long) (0);
					_prodesc[_i] = "";
					_prounid[_i] = 0;
					_provalo[_i] = 0;
				}
			};
		};
		// The two switches are copied into _relfact and _relprod only after the tables above were
		// cleared. Moving this earlier would change which product tables get reset.
		if (mostCurrent._swi[(int) (0)]._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_relfact = anywheresoftware.b4a.keywords.Common.True;
		}
		else {
			_relfact = anywheresoftware.b4a.keywords.Common.False;
		};
		if (mostCurrent._swi[(int) (1)]._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_relprod = anywheresoftware.b4a.keywords.Common.True;
		}
		else {
			_relprod = anywheresoftware.b4a.keywords.Common.False;
		};
		_hti = anywheresoftware.b4a.keywords.Common.False;
		_hfa = anywheresoftware.b4a.keywords.Common.False;
		// Fills nuGrupo from the matching article's group, but only for rows still at 0, so rows
		// that already have a group are never overwritten.
		_executeremotenonquery("UPDATE "+talrovia.ast.main._gsnt+"Ol01 SET nuGrupo = (SELECT Grupo FROM "+talrovia.ast.main._gsnt+"Al01 WHERE Articulo = Codigo) Where nuGrupo = 0",(int) (9));
		return "";
	}
/**
 * The sender label's Tag holds its index in _lblf. The spinner takes the label's place and
 * position, and _deha keeps the index for use when a choice is made.
 */
public static String  _lblf_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _hay = null;
int _i = 0;
		_hay = new anywheresoftware.b4a.objects.LabelWrapper();
		_hay = (anywheresoftware.b4a.objects.LabelWrapper) _hay.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_i = (int) (BA.ObjectToNumber(_hay.getTag()));
		mostCurrent._spiarq._settop(mostCurrent._lblf[_i].getTop());
		mostCurrent._lblf[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
		_deha = _i;
		mostCurrent._spiarq._setvisible(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._spiarq._togglelist();
		return "";
	}
public static String  _ledi_textchanged(String _oldtext,String _newtext) throws Exception{
		mostCurrent._ascending._update(_oldtext, _newtext);
		return "";
	}
}
