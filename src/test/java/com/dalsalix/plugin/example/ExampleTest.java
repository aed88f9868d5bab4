/*
 * Drives the plug-in API against ExampleHost in a temporary folder, calling the OK actions
 * directly instead of showing dialogs. Because no dialog is ever created, cancel does nothing. The
 * main test opens a missing file, then the real page, then saves a copy. The other tests print
 * straight from a URL and check that a context lacking the capability is refused.
 */
package com.dalsalix.plugin.example;

import static org.junit.Assert.*;

import com.dalsalix.plugin.api.PluginContext;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the API's jobs through the example, without a display.
 */
public class ExampleTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File page() throws Exception {
		return Files.write(tmp.newFile("a.html").toPath(), "<p>Hello</p><p>World</p>".getBytes()).toFile();
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()));
	}

	private void assertPrinted(String name) throws Exception {
		// The (?s) flag lets .* cross line breaks in the PostScript output; both words must
		// appear, in this order.
		assertTrue(read(name).matches("(?s).*<48656c6c6f>.*<576f726c64>.*")); // Hello, World
	}

	@Test
	public void opensPrintsAndSavesACopy() throws Exception {
		ExampleHost host = new ExampleHost(page().getParentFile());
		FilePlugin open = new FilePlugin(false), save = new FilePlugin(true);
		assertTrue(open.initialize(host) && save.initialize(host));
		// OK stays disabled until the name field gets text.
		assertFalse(open.getOKAction().isEnabled());
		open.setDefault("b.html");
		open.getOKAction().actionPerformed(null);
		// The failed open of a missing file wrote no .ps file; the reader came back null, so
		// okOpen returned early.
		assertArrayEquals(new String[] { "a.html" }, tmp.getRoot().list());
		open.setDefault("a.html");
		open.getOKAction().actionPerformed(null);
		assertPrinted("a.html.ps");
		save.setDefault("b.html");
		save.getOKAction().actionPerformed(null);
		// The copy must match the source byte for byte.
		assertEquals(read("a.html"), read("b.html"));
	}

	@Test
	public void printsPageFromUrl() throws Exception {
		ExampleHost host = new ExampleHost(tmp.getRoot());
		host.setHtmlToPrint(page().toURI().toURL());
		host.doPrinting(tmp.newFile("b.ps"));
		assertPrinted("b.ps");
	}

	@Test
	public void refusesContextWithoutCapability() {
		assertFalse(new FilePlugin(false).initialize(new PluginContext() {
			public int getVersion() {
				return 1;
			}

			public boolean hasCapability(String capability) {
				return false;
			}
		}));
	}
}
