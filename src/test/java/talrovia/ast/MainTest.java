package talrovia.ast;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startCreatesTheSchemaAndReadsTheSettings() throws Exception {
		main a = App.start("nmesmax=51", "ximpres(2)=127.0.0.1");
		assertEquals("51", main._nmesmax);
		assertEquals("127.0.0.1", main._ximpres[2]);
		assertEquals("1", main._nmesmin);
		assertEquals("Mesas", a.mostCurrent._btnmesas.getText());
		for (String t : new String[] {"RestMe01", "RestMl01", "RestOm01", "RestEm01", "RestMa01", "RestAl01"})
			assertEquals(t, App.one("SELECT name FROM sqlite_master WHERE name = ?", t));
	}
}
