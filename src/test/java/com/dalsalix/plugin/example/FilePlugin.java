/*
 * A Swing panel plug-in with a prompt label, a name field and a Browse button. initialize keeps
 * the context only if it reports the ResLocationContext capability; OK and Browse both use that
 * context, so initialize must succeed before either is used. OK resolves the typed name against
 * the context's base location. It then hands the result to okSave or okOpen, depending on the save
 * flag.
 */
package com.dalsalix.plugin.example;

import com.dalsalix.plugin.api.*;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.*;

/**
 * Example resource location plug-in: a prompt, a name field and a Browse... button,
 * whose OK opens or saves the named file through its context.
 */
public class FilePlugin extends ResLocationPluginPanel implements PluginIntf {
	private final boolean save;
	private final JLabel prompt = new JLabel();
	private final JTextField name = new JTextField(30);
	private ResLocationContext context;
	private final AbstractAction ok = new AbstractAction("OK") {
		public void actionPerformed(ActionEvent e) {
			ResLocation rl = context.createResLocation(context.getBaseLocation(), name.getText());
			if (save)
				context.okSave(rl);
			else
				context.okOpen(rl);
		}
	};

	public FilePlugin(boolean save) {
		this.save = save;
		ok.setEnabled(false);
		// Every insertion or removal in the field re-evaluates OK, so setDefault("a.html") enables
		// it and setDefault("") disables it again.
		name.getDocument().addUndoableEditListener(e -> ok.setEnabled(!name.getText().isEmpty()));
		JButton browse = new JButton("Browse...");
		browse.addActionListener(e -> {
			// Offers only .html files; a cancelled chooser returns null and leaves the field
			// unchanged.
			File f = context.askFile(prompt.getText(), new String[] { "html" });
			if (f != null)
				name.setText(f.getPath());
		});
		add(prompt);
		add(name);
		add(browse);
	}

	public void setPrompt(String text) {
		prompt.setText(text);
	}

	public void setDefault(String defaultText) {
		name.setText(defaultText);
	}

	public AbstractAction getOKAction() {
		return ok;
	}

	public int getVersion() {
		return 1;
	}

	public boolean hasCapability(String capability) {
		// The plug-in offers no capabilities of its own.
		return false;
	}

	public boolean initialize(PluginContext context) {
		if (!context.hasCapability(ResLocationContext.class.getName()))
			return false;
		// This cast relies on the capability check above.
		this.context = (ResLocationContext) context;
		return true;
	}
}
