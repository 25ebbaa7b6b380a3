package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity whose static fields accumulate cash-count totals across passes. Each _calculo_ step
 * folds one cursor into these fields. When its stage finishes, it bumps _nrcal and calls
 * _generalista to continue.
 */
public class osubcie extends Activity implements B4AActivity {
    public static osubcie mostCurrent;
    public static long _desfec = 0L;
    public static long _hasfec = 0L;
    public static int _nrcal = 0;
    public static double _sumacrp = 0.0;
    public static double _sumahap = 0.0;
    public static double _sumamcp = 0.0;
    public static double _sumaccp = 0.0;
    public static long _sumacru = 0L;
    public static long _sumahau = 0L;
    public static long _sumamcu = 0L;
    public static long _sumaccu = 0L;
    public static boolean _desimpu = false;
    public static boolean _anagrup = false;
    public static boolean _anaempl = false;
    public static boolean _relfact = false;
    public static boolean _relprod = false;
    public static long[] _crcclie = null;
    public static String[] _crcclav = null;
    public static String[] _crcdesc = null;
    public static double[] _crcvalo = null;
    public static String[] _lisfac = null;
    public static long[] _lismes = null;
    public static double[] _lisimp = null;
    public static long _nroarq = 0L;
    public static int _nmov = 0;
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
    BA activityBA;
    public main _main = null;
    public s _s = null;

    /**
     * Folds the credit rows into the credit totals and into the detail arrays.
     */
    public static String _calculo_3(SQL.CursorWrapper wrapper) throws Exception {
        int crcCount = 0;
        int lastRow = wrapper.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            wrapper.setPosition(row);
            // Only credits not yet assigned to a cash count
            if (s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetLong("NrArqueo"))) == 0.0) {
                double amount = s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetDouble("ImpCobro")));
                // When the collection date equals the document date, the amount is subtracted from
                // _sumacrp. Otherwise it goes into _sumaccp.
                if (wrapper.GetString("FecCobro").equals(wrapper.GetString("Fecha"))) {
                    _sumacrp -= amount;
                    _sumacru += 1L;
                } else {
                    _sumaccp += amount;
                    _sumaccu += 1L;
                }
                // Only the first 199 rows are kept in the detail arrays. Later rows still count in
                // the totals but get no detail entry.
                if (crcCount < 199) {
                    _crcclie[crcCount] = (long) s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetLong("Cliente")));
                    _crcclav[crcCount] = wrapper.GetString("NrTicket");
                    _crcdesc[crcCount] = wrapper.GetString("Nombre").trim();
                    _crcvalo[crcCount] = amount;
                    crcCount++;
                }
                // A code of 1 keeps the row out of the payment split. Its amount has still been
                // counted above.
                if (Common.Asc(BA.ObjectToChar(wrapper.GetInt("Cobrado"))) != 1) {
                    int payCode = Common.Asc(BA.ObjectToChar(wrapper.GetInt("Cobrado"))) - 50;
                    if (payCode == 99) {
                        _sumahap = amount + _sumahap;
                        _sumahau += 1L;
                    } else {
                        _sumamcp += amount;
                        _sumamcu += 1L;
                        payCode -= 2;
                        // The code is reduced by 2 more before the breakdown, so a character code
                        // of 55 gives 5 and then 3.
                        _sumamdc(payCode, "", amount);
                    }
                }
            }
        }
        // The counter is advanced before _generalista so that the next step runs.
        _nrcal++;
        _generalista();
        return "";
    }

    /**
     * Folds the sale lines of the current table pair into the tax, group, staff, product and
     * expense totals.
     */
    public static String _calculo_4(SQL.CursorWrapper wrapper) throws Exception {
        int lastRow = wrapper.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            wrapper.setPosition(row);
            // Rows with article 0 are skipped entirely.
            if (wrapper.GetLong("Articulo").longValue() != 0L) {
                // Sales have a TipoPrecio of 97 or less. Type 99 goes to expenses, and type 98 is
                // ignored.
                if (wrapper.GetInt("TipoPrecio") > 97) {
                    if (wrapper.GetInt("TipoPrecio") == 99) {
                        _sumagas(wrapper.GetLong("Articulo"), wrapper.GetString("Descripcion"),
                                wrapper.GetDouble("Imp"));
                    }
                } else {
                    if (_desimpu) {
                        if (main._ivfa.equals("A")) {
                            // With _ivfa "A", Imp already includes the taxes, so they are
                            // subtracted: 12.10 - (2.10 + 0) gives a base of 10.00.
                            _sumaimpu(wrapper.GetInt("TipoIva"), wrapper.GetInt("TipoICo"),
                                    wrapper.GetDouble("Imp") - (wrapper.GetDouble("iIva") + wrapper.GetDouble("iIco")),
                                    wrapper.GetDouble("iIva"), wrapper.GetDouble("iIco"));
                        } else {
                            _sumaimpu(wrapper.GetInt("TipoIva"), wrapper.GetInt("TipoICo"), wrapper.GetDouble("Imp"),
                                    wrapper.GetDouble("iIva"), wrapper.GetDouble("iIco"));
                        }
                    }
                    if (_anagrup) {
                        long grupo = wrapper.GetLong("NuGrupo");
                        _sumagrup(grupo, wrapper.GetString(main._gsnt + "Se01.Nombre"), wrapper.GetDouble("Imp"));
                    }
                    if (_anaempl) {
                        _sumaempl(wrapper.GetInt("Cajero"), wrapper.GetString("nCajero"), wrapper.GetDouble("Imp"));
                    }
                    if (!_relprod) {
                        // This is the last step of the row, so the continue only skips the product
                        // tally. It runs when _relprod is set or the cash-count type is 1.
                        if (main._tipoarqueo != 1) {
                            continue;
                        }
                    }
                    _sumaprod(wrapper.GetLong("Articulo"), wrapper.GetString("Descripcion"), wrapper.GetDouble("Und"),
                            wrapper.GetDouble("Imp"));
                }
            }
        }
        // Advance to the next table pair; after the last one the pass count goes up
        String currentTable = _tablac;
        Object[] tables = new Object[3];
        tables[0] = _notabc[0];
        tables[1] = _notabc[1];
        tables[2] = _notabc[2];
        // If _tablac matches none of the three names, the tables stay as they are and _nrcal does
        // not advance, but _generalista still runs.
        switch (BA.switchObjectToInt(currentTable, tables)) {
            case 0:
                {
                    _tablac = _notabc[1];
                    _tablal = _notabl[1];
                    break;
                }
            case 1:
                {
                    _tablac = _notabc[2];
                    _tablal = _notabl[2];
                    break;
                }
            case 2:
                {
                    _tablac = _notabc[0];
                    _tablal = _notabl[0];
                    _nrcal++;
                    break;
                }
            default:
                break;
        }
        _generalista();
        return "";
    }

    /**
     * Appends invoice rows to the display lists and records the first and last document of the
     * current table.
     */
    public static String _calculo_5(SQL.CursorWrapper wrapper) throws Exception {
        // Find the first free slot in the invoice list
        int index = 0;
        while (true) {
            // When all 1000 slots are used, writing starts again at slot 0 and overwrites older
            // entries. Every slot must be non-null, because the check calls equals on it.
            if (index > 999) {
                index = 0;
                break;
            }
            if (_lisfac[index].equals("")) {
                break;
            }
            index++;
        }
        if (_relfact) {
            int lastRow = wrapper.getRowCount() - 1;
            int row = 0;
            while (row <= lastRow) {
                wrapper.setPosition(row);
                // Once the list is full, the remaining rows are read but not stored.
                if (index < 1000) {
                    _lisfac[index] = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    if (wrapper.GetString("Fecha") != null) {
                        _lisfac[index] = _lisfac[index] + " " + s._left(mostCurrent.activityBA, wrapper.GetString("Fecha"), 10L);
                    }
                    if (wrapper.GetString("Hora") != null) {
                        if (!s._left(mostCurrent.activityBA, wrapper.GetString("Hora"), 5L).equals("00:00")) {
                            _lisfac[index] = _lisfac[index] + " " + s._left(mostCurrent.activityBA, wrapper.GetString("Hora"), 5L);
                        }
                    }
                    _lisfac[index] = _lisfac[index] + " " + wrapper.GetString("Cobro").trim();
                    _lismes[index] = wrapper.GetLong("NrMesa");
                    double mesa = _lismes[index];
                    // Table numbers at or above _nmesmax get no table label. TipCobro up to 300 is
                    // labelled Barra, 301 to 400 becomes table 999, and anything higher becomes
                    // 998. _nmesmax must be numeric text, or parsing throws.
                    if (mesa >= Double.parseDouble(main._nmesmax)) {
                        if (wrapper.GetInt("TipCobro") <= 300) {
                            _lisfac[index] = _lisfac[index] + " Barra";
                        } else if (wrapper.GetInt("TipCobro") <= 400) {
                            _lismes[index] = 999L;
                        } else {
                            _lismes[index] = 998L;
                        }
                    } else {
                        _lisfac[index] = _lisfac[index] + " Mesa " + BA.NumberToString(_lismes[index]);
                    }
                    _lisimp[index] = wrapper.GetDouble("Total");
                }
                row++;
                index++;
            }
        }
        // Record first and last document of the current table, then advance to the next one
        String currentTable = _tablac;
        Object[] tables = new Object[3];
        tables[0] = _notabc[0];
        tables[1] = _notabc[1];
        tables[2] = _notabc[2];
        switch (BA.switchObjectToInt(currentTable, tables)) {
            case 0:
                {
                    // The first and last cursor rows are taken as the range, so the cursor's
                    // ordering decides which numbers are recorded.
                    wrapper.setPosition(0);
                    _prifact = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultfact = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[1];
                    _tablal = _notabl[1];
                    break;
                }
            case 1:
                {
                    wrapper.setPosition(0);
                    _priabon = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultabon = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[2];
                    _tablal = _notabl[2];
                    break;
                }
            case 2:
                {
                    wrapper.setPosition(0);
                    _pripago = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultpago = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[0];
                    _tablal = _notabl[0];
                    _nrcal++;
                    break;
                }
            default:
                break;
        }
        _generalista();
        return "";
    }

    public static String _cerrardia() throws Exception {
        // The marker file is written only when both flags are 1, and it replaces any earlier file.
        if (main._pyc_reg == 1) {
            if (main._x_actpyc == 1) {
                File.TextWriterWrapper writer = new File.TextWriterWrapper();
                main._closealltab = true;
                writer.Initialize(File.OpenOutput(File.getDirInternal(), "xCloseAll.Ser", false).getObject());
                writer.WriteLine("Z");
                writer.Close();
            }
        }
        // The table pointer goes back to the first pair, and _nmov is reset before the stock pass
        // begins.
        _tablac = _notabc[0];
        _tablal = _notabl[0];
        _nmov = 0;
        _resta_stock(_nmov);
        return "";
    }

    public static String _cierra_abcajon() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        // Both date bounds are inclusive.
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, NrArqueo = " + BA.NumberToString(_nroarq) + where;
        // Unlike the line and table updates, this has no Cerrado = 0 filter, so rows already
        // closed in the range are stamped again with _nroarq.
        _executeremotenonquery("UPDATE " + main._gsnt + "Lo01 SET " + setClause, 7);
        return "";
    }

    public static String _cierra_creditos() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "FecCobro");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "FecCobro");
        // Rows with Estado 'P' are excluded. Credits get only the cash-count number, with no
        // Cerrado flag.
        String where = " Where Estado <> 'P' and " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "NrArqueo = " + BA.NumberToString(_nroarq) + where;
        _executeremotenonquery("UPDATE " + main._gsnt + "Cr01 SET " + setClause, 6);
        return "";
    }

    public static String _cierra_lineas() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, nrArqueo = " + BA.NumberToString(_nroarq) + where;
        // The Cerrado = 0 filter leaves rows that are already closed with their existing
        // cash-count number.
        String statement = setClause + " and Cerrado = 0 ";
        String prefix = main._gsnt;
        _executeremotenonquery("UPDATE " + prefix + _tablal + " SET " + statement, 5);
        return "";
    }

    public static String _cierra_mesas() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, nrArqueo = " + BA.NumberToString(_nroarq) + where;
        String statement = setClause + " and Cerrado = 0 ";
        String prefix = main._gsnt;
        _executeremotenonquery("UPDATE " + prefix + _tablac + " SET " + statement, 4);
        return "";
    }

    public static String _clearscrollview(ScrollViewWrapper wrapper) throws Exception {
        // Views are removed from the end, because removing one shifts the indices of the views
        // after it.
        for (int i = wrapper.getPanel().getNumberOfViews() - 1; i >= 0; i--) {
            wrapper.getPanel().GetView(i).RemoveView();
        }
        return "";
    }
}
