CREATE TABLE RestMe01 (NrMesa INTEGER, Hora TEXT, Importe REAL, Camarero INTEGER, Impresa INTEGER, Estado TEXT,
 NrSalon INTEGER, Comensales INTEGER, comoTicket INTEGER, Cliente INTEGER, Enlace INTEGER, cBanco INTEGER,
 Training INTEGER, UltimaLinea INTEGER, RegistroLinea INTEGER, NivPrecio INTEGER, nrCliente INTEGER,
 NrFactura INTEGER, UltimoPedido TEXT, Serie TEXT, FechaDia TEXT, Etiqueta TEXT, noComensales INTEGER,
 PendConfirmar TEXT, Idioma INTEGER, TipoMesa TEXT, Descuento REAL, Separacion INTEGER, nrReimp INTEGER,
 Marcado INTEGER);
CREATE TABLE RestMl01 (NrMesa INTEGER, Articulo1 INTEGER, Linea INTEGER, Grupo INTEGER, Nombre TEXT,
 Cantidad REAL, Precio REAL, TipoIva INTEGER, TipoICo INTEGER, Fecha TEXT, Articulo2 INTEGER, Importe REAL,
 ImporteIva REAL, ImporteICo REAL, TipoPrecio INTEGER, Peso REAL, Cajero INTEGER, Persona INTEGER,
 NuGrupo INTEGER);
CREATE TABLE RestOm01 (NrFactura INTEGER, Serie TEXT, Fecha TEXT, Hora TEXT, HoraCobro TEXT, FecCobro TEXT,
 Cerrado INTEGER, nrArqueo INTEGER, NrMesa INTEGER, TipCobro INTEGER, Cobro TEXT, Comensales INTEGER,
 Cliente INTEGER, UltimoPedido TEXT, nrTarjeta INTEGER, Idioma INTEGER, Cubierto INTEGER, Camarero INTEGER,
 Habitacion INTEGER, nrReimp INTEGER, FacAnula INTEGER, nTurno INTEGER, Importe REAL, ImporteIva REAL,
 ImporteICo REAL, Propina REAL, PropinaSAP REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER, Neto REAL,
 Exento REAL, RecEqu REAL, ImpPagado REAL, Iva REAL);
CREATE TABLE RestDm01 (NrFactura INTEGER, Serie TEXT, Fecha TEXT, Hora TEXT, HoraCobro TEXT, FecCobro TEXT,
 Cerrado INTEGER, nrArqueo INTEGER, NrMesa INTEGER, TipCobro INTEGER, Cobro TEXT, Comensales INTEGER,
 Cliente INTEGER, UltimoPedido TEXT, nrTarjeta INTEGER, Idioma INTEGER, Cubierto INTEGER, Camarero INTEGER,
 Habitacion INTEGER, nrReimp INTEGER, FacAnula INTEGER, nTurno INTEGER, Importe REAL, ImporteIva REAL,
 ImporteICo REAL, Propina REAL, PropinaSAP REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER, Neto REAL,
 Exento REAL, RecEqu REAL, ImpPagado REAL, Iva REAL);
CREATE TABLE RestPm01 (NrFactura INTEGER, Serie TEXT, Fecha TEXT, Hora TEXT, HoraCobro TEXT, FecCobro TEXT,
 Cerrado INTEGER, nrArqueo INTEGER, NrMesa INTEGER, TipCobro INTEGER, Cobro TEXT, Comensales INTEGER,
 Cliente INTEGER, UltimoPedido TEXT, nrTarjeta INTEGER, Idioma INTEGER, Cubierto INTEGER, Camarero INTEGER,
 Habitacion INTEGER, nrReimp INTEGER, FacAnula INTEGER, nTurno INTEGER, Importe REAL, ImporteIva REAL,
 ImporteICo REAL, Propina REAL, PropinaSAP REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER, Neto REAL,
 Exento REAL, RecEqu REAL, ImpPagado REAL, Iva REAL);
CREATE TABLE RestOl01 (NrMesa INTEGER, Articulo INTEGER, Descripcion TEXT, NrFactura INTEGER, NrLinea INTEGER,
 Serie TEXT, NrOrden INTEGER, Cantidad REAL, Precio REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER,
 Importe REAL, ImporteIva REAL, ImporteICo REAL, TipoPrecio INTEGER, Peso REAL, Fecha TEXT, Cajero INTEGER,
 nrArqueo INTEGER, Persona INTEGER, Anulacion INTEGER, NuGrupo INTEGER, nrTarjeta INTEGER, Cerrado INTEGER);
CREATE TABLE RestDl01 (NrMesa INTEGER, Articulo INTEGER, Descripcion TEXT, NrFactura INTEGER, NrLinea INTEGER,
 Serie TEXT, NrOrden INTEGER, Cantidad REAL, Precio REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER,
 Importe REAL, ImporteIva REAL, ImporteICo REAL, TipoPrecio INTEGER, Peso REAL, Fecha TEXT, Cajero INTEGER,
 nrArqueo INTEGER, Persona INTEGER, Anulacion INTEGER, NuGrupo INTEGER, nrTarjeta INTEGER, Cerrado INTEGER);
CREATE TABLE RestPl01 (NrMesa INTEGER, Articulo INTEGER, Descripcion TEXT, NrFactura INTEGER, NrLinea INTEGER,
 Serie TEXT, NrOrden INTEGER, Cantidad REAL, Precio REAL, Descuento REAL, TipoIva INTEGER, TipoICo INTEGER,
 Importe REAL, ImporteIva REAL, ImporteICo REAL, TipoPrecio INTEGER, Peso REAL, Fecha TEXT, Cajero INTEGER,
 nrArqueo INTEGER, Persona INTEGER, Anulacion INTEGER, NuGrupo INTEGER, nrTarjeta INTEGER, Cerrado INTEGER);
CREATE TABLE RestCr01 (NrTicket TEXT, NrArqueo INTEGER, ImpCobro REAL, FecCobro TEXT, Fecha TEXT, Cobrado TEXT,
 Cliente INTEGER, Estado TEXT, Importe REAL, Hora TEXT, Concedido TEXT, NrTpv TEXT);
CREATE TABLE RestCl01 (Cliente INTEGER, Nombre TEXT);
CREATE TABLE RestSe01 (Grupo INTEGER, Nombre TEXT);
CREATE TABLE RestVe01 (Cajero INTEGER, Nombre TEXT);
CREATE TABLE RestAl01 (Codigo INTEGER, Grupo INTEGER, Stock REAL);
CREATE TABLE RestLo01 (Fecha TEXT, Cerrado INTEGER, NrArqueo INTEGER);
CREATE TABLE RestTa01 (Clave INTEGER, Descripcion TEXT, Comision REAL);
CREATE TABLE RestEm01 (EmpDiVa TEXT, EmpIvFa TEXT, EmpIVA1 REAL, EmpIVA2 REAL, EmpIVA3 REAL, EmpIVA4 REAL,
 EmpICO1 REAL, EmpICO2 REAL, EmpICO3 REAL, EmpICO4 REAL, EmpOpciones TEXT, EmpNuAr INTEGER, EmpSapEnv INTEGER,
 EmpNumExp TEXT, EmpSapSlo INTEGER, EmpUsuImp TEXT, EmpPasImp TEXT, EmpCarImp TEXT, EmpTCop INTEGER,
 EmpSapRec INTEGER, EmpSapTpv TEXT, EmpDire TEXT, EmpUsuExp TEXT, EmpPasExp TEXT, EmpCarExp TEXT, EmpgdFe TEXT,
 EmpghFe TEXT, EmpnTur TEXT, nTurno INTEGER);
CREATE TABLE RestMa01 (NrArqueo INTEGER, Fecha TEXT, DesdeFecha TEXT, Hastafecha TEXT, [1NrFact] INTEGER,
 UltNrFact INTEGER, TotIngreso REAL, TotGasto REAL, Efectivo REAL, Hora TEXT, Contado REAL, Cajero INTEGER);
