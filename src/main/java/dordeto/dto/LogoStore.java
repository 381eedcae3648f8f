/*
 * Holds the LogoDto list stored under DATA016 and finds entries by name or by an isDefault value
 * of "J". Loading runs migrateLogoPfadToDatabox, which imports each logo that still has only a
 * plain path through DataboxImport and clears that path. If no DATA016 file exists, the list
 * starts with one default logo named by context.getText(477) with an empty path.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.databox.DataboxImport;

public final class LogoStore
{
	// Moves logos that still reference a plain file path into the databox
	public final void migrateLogoPfadToDatabox()
	{
		boolean changed = false;
		for (LogoDto logodto : (List<LogoDto>)logos)
		{
			// Only logos with an empty databox path and a non-empty plain path are moved, so
			// running the migration again leaves them alone.
			if (logodto.getPfadDatabox().isEmpty() && !logodto.getPfad().isEmpty())
			{
				changed = true;
				String databoxPfad = DataboxImport.importFile(context, logodto.getPfad());
				logodto.setPfad("");
				logodto.setPfadDatabox(databoxPfad);
			}
		}
		// Saving only when something moved avoids rewriting DATA016 on every load.
		if (changed)
			save();
	}

	public final void save()
	{
		Collections.sort(logos, new LogoNameComparator(this));
		DtoUtils.saveObject("DATA016", logos);
	}

	public final List getLogos()
	{
		return logos;
	}

	public final LogoDto findByName(String s)
	{
		for (LogoDto logodto : (List<LogoDto>)logos)
		{
			if (logodto.getName() != null && logodto.getName().equals(s))
				return logodto;
		}
		return null;
	}

	public final LogoDto findDefault()
	{
		for (LogoDto logodto : (List<LogoDto>)logos)
		{
			if (logodto.getIsDefault().equals("J"))
				return logodto;
		}
		return null;
	}

	public final void addLogo(LogoDto logodto)
	{
		logos.add(logodto);
	}

	public final void removeLogo(LogoDto logodto)
	{
		logos.remove(logodto);
	}

	private List logos;
	AppContext context;

	public LogoStore(AppContext appcontext)
	{
		context = appcontext;
		AppLog.log("DATA016 loading...");
		try
		{
			logos = (List)DtoUtils.loadObject("DATA016");
			migrateLogoPfadToDatabox();
		}
		catch(FileNotFoundException filenotfoundexception)
		{
			logos = new ArrayList();
			LogoDto logodto;
			(logodto = new LogoDto()).setIsDefault("J");
			logodto.setName(context.getText(477));
			logodto.setPfad("");
			logos.add(logodto);
		}
	}
}
