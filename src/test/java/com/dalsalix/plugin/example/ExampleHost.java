package com.dalsalix.plugin.example;

import com.dalsalix.plugin.api.*;
import java.awt.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.print.*;
import javax.swing.*;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.html.HTMLDocument;

/**
 * Stands in for the editor that hosts plug-ins: a context over plain files in one folder,
 * which opens an HTML file, prints it into a PostScript file beside it and saves a copy.
 */
public class ExampleHost implements ResLocationContext, PrintHtml10 {
	/**
	 * Folder that relative names are resolved against and where the file chooser starts.
	 */
	private final File folder;
	/**
	 * Holds the parsed page: setHtmlToPrint fills it and doPrinting prints it, so setHtmlToPrint
	 * has to run first.
	 */
	private final JEditorPane pane = new JEditorPane("text/html", "");
	private JDialog dialog;
	/**
	 * Text read by the last successful okOpen; okSave writes it back out.
	 */
	private String html;

	public ExampleHost(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) {
		ExampleHost host = new ExampleHost(new File("").getAbsoluteFile());
		FilePlugin open = new FilePlugin(false), save = new FilePlugin(true);
		if (open.initialize(host) && save.initialize(host)) {
			host.show(open, "HTML file to open:");
			if (host.html != null)
				host.show(save, "Save a copy as:");
		}
	}

	void show(ResLocationPluginPanel panel, String prompt) {
		panel.setPrompt(prompt);
		// Clears the name field, so each dialog starts with OK disabled.
		panel.setDefault("");
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> cancel());
		JPanel buttons = new JPanel();
		buttons.add(new JButton(panel.getOKAction()));
		buttons.add(cancel);
		dialog = new JDialog((Frame) null, prompt, true);
		dialog.add(panel);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		// The dialog is modal, so this blocks until cancel disposes it, from the Cancel button or
		// at the end of okOpen or okSave.
		dialog.setVisible(true);
	}

	public int getVersion() {
		return 1;
	}

	/**
	 * Only interfaces the runtime class declares directly are checked. ExampleHost names
	 * ResLocationContext, so the FilePlugin capability check passes for it.
	 */
	public boolean hasCapability(String capability) {
		for (Class<?> c : getClass().getInterfaces())
			if (c.getName().equals(capability))
				return true;
		return false;
	}

	public void okOpen(ResLocation rl) {
		Reader r = rl.getReader();
		if (r == null) {
			System.err.println("Cannot read " + rl.toURIString());
			// An unreadable location leaves the dialog open and writes nothing.
			return;
		}
		URI uri = URI.create(rl.toURIString());
		StringWriter text = new StringWriter();
		try (Reader in = r) {
			for (int c; (c = in.read()) >= 0;)
				text.write(c);
			html = text.toString();
			// The file's URL is passed as the document base, so relative references in the page
			// resolve against the file's own folder.
			setHtmlToPrint(new StringReader(html), uri.toURL());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// The output goes next to the input with ".ps" added: /tmp/x/a.html becomes
		// /tmp/x/a.html.ps.
		doPrinting(new File(uri.getPath() + ".ps"));
		cancel();
	}

	public void okSave(ResLocation rl) {
		// A writer is only requested when the location is not read-only.
		Writer w = rl.isReadOnly() ? null : rl.getWriter();
		if (w == null) {
			System.err.println("Cannot write " + rl.toURIString());
			return;
		}
		try (Writer out = w) {
			out.write(html);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		cancel();
	}

	public void cancel() {
		if (dialog != null)
			dialog.dispose();
	}

	public File askFile(String prompt, String[] extensions) {
		JFileChooser chooser = new JFileChooser(folder);
		chooser.setDialogTitle(prompt);
		chooser.setFileFilter(new FileNameExtensionFilter(String.join(", ", extensions), extensions));
		return chooser.showDialog(dialog, "OK") == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	public ResLocation getBaseLocation() {
		return createResLocation(null, folder);
	}

	public ResLocation createResLocation(ResLocation base, String str) {
		File f = new File(str);
		// A relative name resolves against the directory of base: resolve(".") turns
		// file:/tmp/x/a.html into file:/tmp/x/, and leaves a folder URI ending in "/" as it is.
		// Relative names therefore need a non-null base.
		return createResLocation(base, f.isAbsolute() ? f : new File(new File(URI.create(base.toURIString()).resolve(".")), str));
	}

	public ResLocation createResLocation(ResLocation base, File f) {
		return new ResLocation() {
			public Writer getWriter() {
				try {
					return Files.newBufferedWriter(f.toPath());
				} catch (IOException e) {
					// Open failures become null, which okOpen and okSave check for.
					return null;
				}
			}

			public Reader getReader() {
				try {
					return Files.newBufferedReader(f.toPath());
				} catch (IOException e) {
					return null;
				}
			}

			public boolean isReadOnly() {
				// A file that does not exist yet counts as writable.
				return f.exists() && !f.canWrite();
			}

			public String toURIString() {
				return f.toURI().toString();
			}
		};
	}

	public void setHtmlToPrint(Reader r, URL base) {
		HTMLDocument doc = (HTMLDocument) pane.getEditorKit().createDefaultDocument();
		doc.setBase(base);
		// Text reaching the kit is already decoded, so a charset declaration inside the page must
		// not interrupt the read.
		doc.putProperty("IgnoreCharsetDirective", true);
		try {
			pane.getEditorKit().read(r, doc, 0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		pane.setDocument(doc);
	}

	public void setHtmlToPrint(URL base) {
		// Always decoded as UTF-8, whatever the page itself declares.
		try (Reader r = new InputStreamReader(base.openStream(), StandardCharsets.UTF_8)) {
			setHtmlToPrint(r, base);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void doPrinting(File outputFile) {
		DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		try (OutputStream out = new FileOutputStream(outputFile)) {
			// Takes the first factory that turns a Printable into PostScript and prints the pane
			// into the stream, with no header or footer.
			StreamPrintServiceFactory.lookupStreamPrintServiceFactories(flavor, "application/postscript")[0]
					.getPrintService(out).createPrintJob().print(new SimpleDoc(pane.getPrintable(null, null), flavor, null), null);
		} catch (IOException | PrintException e) {
			throw new IllegalStateException(e);
		}
	}
}
