package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Activity whose _exporta_1 writes one cursor of rows to a fixed-width text file and then calls
 * _llamasiguexportaventa.
 */
public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
    public static String _xrestftp = "";
    public static String[] _arcexpo = null;
    public static String _tipoarc = "";
    public static String _tablac = "";
	BA activityBA;
    public main _main = null;
    public s _s = null;

    /**
     * Always returns "". All fields go into one line per row with no separators, so position alone
     * defines each field. The widths passed add up to 267 characters per line.
     */
    public static String  _exporta_1(anywheresoftware.b4a.sql.SQL.CursorWrapper _crgen) throws Exception{
        String Linea = "";
        anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _myexport = null;
        String[] _coma = null;
        _myexport = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
        // Holds 38 fields, indexes 0 to 37; this must match the limit of the join loop below.
        _coma = new String[38];
        java.util.Arrays.fill(_coma,"");
        double _impl1 = 0;
        // These formats are set globally and stay set after return. They drive both parsing and
        // output, so Fecha and FecCobro must be stored as dd/MM/yyyy and Hora and HoraCobro as
        // HH:mm:ss.
        Common.DateTime.setDateFormat("dd/MM/yyyy");
        Common.DateTime.setTimeFormat("HH:mm:ss");
        int _i = 0;
        double _l1 = 0;
        // take the first free export file slot and open its file for writing
        {
            final int step6 = 1;
            final int limit6 = (int) (9);
            _i = (int) (0) ;
            // Scans slots 0 to 9, so _arcexpo needs at least ten entries, none of them null,
            // because equals is called on each.
            for (;_i <= limit6 ;_i = _i + step6 ) {
                if ((_arcexpo[_i]).equals("")) { 
                    // File name is _tipoarc, then two characters of _tablac, then _xrestftp and
                    // ".txt". For example, "V", "Facturas" and "01" give "VFa01.txt".
                    _arcexpo[_i] = _tipoarc+s._left(mostCurrent.activityBA,_tablac,(long) (2))+_xrestftp+".txt";
                    // False opens without append, so an existing file of that name is overwritten.
                    _myexport.Initialize(File.OpenOutput(File.getDirRootExternal()+("/TempMaitre/Exp"),_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
                    // Stops at the first empty slot, so each call claims exactly one slot.
                    if (true) break;
                }
            }
        }
;
        // one fixed-width line per cursor row
        {
            final int step19 = 1;
            // An empty cursor gives a limit of -1, so the loop never runs and the file is left
            // empty but is still closed.
            final int limit19 = (int) (_crgen.getRowCount()-1);
            _l1 = (int) (0) ;
            for (;_l1 <= limit19 ;_l1 = _l1 + step19 ) {
                _crgen.setPosition((int) (_l1));
                // Numeric fields are built as spaces plus the value, with the same width passed as
                // the length. Here that width is 4.
                _coma[(int) (0)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (4))+BA.NumberToString(_crgen.GetInt("NrMesa")),(long) (4));
                _coma[(int) (1)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (1))+BA.NumberToString(_crgen.GetInt("Idioma")),(long) (1));
                _coma[(int) (2)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Cubierto")),(long) (3));
                _impl1 = _crgen.GetDouble("Importe");
                // Money fields use main._ndec decimals with no grouping, so no thousands separator
                // shifts the columns.
                _coma[(int) (3)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_impl1,(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (4)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("NrFactura"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                _coma[(int) (5)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("Camarero")),(long) (2));
                // Parses with the format set above and prints it back with the same pattern, which
                // gives an 8-character time.
                _coma[(int) (6)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_crgen.GetString("Hora")));
                _coma[(int) (7)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_crgen.GetString("Fecha")));
                _coma[(int) (8)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                _coma[(int) (9)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (5))+Common.NumberFormat2(_crgen.GetDouble("Descuento"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5));
                _coma[(int) (10)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("TipoIva")),(long) (2));
                _coma[(int) (11)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("TipoICo")),(long) (2));
                _coma[(int) (12)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Neto"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (13)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Exento"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (14)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("RecEqu"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (15)] = "N";
                _coma[(int) (16)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("Habitacion"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                // A null FecCobro becomes 10 spaces, the length of a dd/MM/yyyy date, so the later
                // columns keep their positions.
                if (_crgen.GetString("FecCobro")== null) { 
                    _coma[(int) (17)] = s._space(mostCurrent.activityBA,(int) (10));
                 }else {
                    _coma[(int) (17)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_crgen.GetString("FecCobro")));
                 };
                _coma[(int) (18)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImpPagado"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (19)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Iva"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (20)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (4))+BA.NumberToString(_crgen.GetInt("TipCobro")),(long) (4));
                // Text fields take the value first and the spaces after, which makes them
                // left-aligned.
                _coma[(int) (21)] = s._left(mostCurrent.activityBA,_crgen.GetString("Cobro")+s._space(mostCurrent.activityBA,(int) (15)),(long) (15));
                _coma[(int) (22)] = "N";
                _coma[(int) (23)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Comensales")),(long) (3));
                _coma[(int) (24)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImporteIva"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (25)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImporteICo"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (26)] = "N";
                _coma[(int) (27)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (7))+BA.NumberToString(_crgen.GetLong("nrArqueo")),(long) (7));
                // Camarero appears a second time here, at width 3 and followed by "c", which makes
                // 4 characters.
                _coma[(int) (28)] = (s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Camarero")),(long) (3)))+("c");
                _coma[(int) (29)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("nrReimp")),(long) (3));
                _coma[(int) (30)] = s._left(mostCurrent.activityBA,_crgen.GetString("Serie")+s._space(mostCurrent.activityBA,(int) (2)),(long) (2));
                _coma[(int) (31)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (7))+BA.NumberToString(_crgen.GetLong("FacAnula")),(long) (7));
                _coma[(int) (32)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Propina"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (33)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("PropinaSAP"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (34)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (10))+BA.NumberToString(_crgen.GetLong("nrTarjeta")),(long) (10));
                _coma[(int) (35)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+Common.NumberFormat2(_crgen.GetDouble("nTurno"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (3));
                _coma[(int) (36)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_crgen.GetString("HoraCobro")));
                _coma[(int) (37)] = s._space(mostCurrent.activityBA,(int) (4));
                // Must be reset for each row; otherwise rows would accumulate into one line.
                Linea = "";
                {
                    final int step116 = 1;
                    final int limit116 = (int) (37);
                    _i = (int) (0) ;
                    for (;_i <= limit116 ;_i = _i + step116 ) {
                        Linea = Linea+_coma[_i];
                    }
                }
;
                _myexport.WriteLine(Linea);
            }
        }
;
        // The file is closed before chaining to the next export so its contents are complete
        // first.
        _myexport.Close();
        _llamasiguexportaventa();
        return "";
    }
}
