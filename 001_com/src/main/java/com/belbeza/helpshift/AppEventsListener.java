/*
 * Starts the Helpshift SDK when the host application is created, reading the API key, domain name,
 * app ID and two boolean flags from the app metadata and passing them to Core.install, with the
 * flags wrapped in an InitConfig. If Tools.isAvailable reports false, it only logs a warning and
 * skips setup. An InstallException is reported through Extension.fail rather than thrown.
 */
package com.belbeza.helpshift;

import com.helpshift.Core;
import com.helpshift.R;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Support;
import com.belbeza.helpshift.lib.configs.InitConfig;
import com.belbeza.helpshift.lib.tools.Tools;
import com.mivofen.ane.Extension;
import com.mivofen.ane.app.JCApplication;
import com.mivofen.ane.app.JCApplicationEventsListener;
import com.mivofen.ane.utils.MetadataReader;

import java.util.ArrayList;
import java.util.List;

public class AppEventsListener extends JCApplicationEventsListener {
    /**
     * Gives the base listener a new one-element list on each call.
     */
    @Override public List<Class> getClassesToRemap() {
        List<Class> classesToRemap = new ArrayList<Class>();
        classesToRemap.add(R.class);
        return classesToRemap;
    }

    @Override public void onCreate(JCApplication application) {
        if (!Tools.isAvailable()) {
            Extension.warn("Helpshift is not available");
            return;
        }

        MetadataReader metadataReader = application.metadataReader;
        String apiKey = metadataReader.get("HelpshiftAPIKey");
        String domainName = metadataReader.get("HelpshiftDomainName");
        String appId = metadataReader.get("HelpshiftAppId");

        // Core.init registers the Support instance before Core.install runs. The configuration map
        // that install receives comes from the debug and in-app notification flags.
        Core.init(Support.getInstance());
        try {
            InitConfig configuration = new InitConfig();
            configuration.setEnableLogging(metadataReader.getBoolean("HelpshiftDebugEnabled"));
            configuration.setEnableInAppNotifications(metadataReader.getBoolean("HelpshiftInAppNotifications"));
            Core.install(application, apiKey, domainName, appId, configuration.generateConfig());

            Extension.debug(String.format("Helpshift initialized\nDomain Name: %s\nApp ID: %s", domainName, appId));
        } catch (InstallException e) {
            Extension.fail(e.getMessage(), e);
        }
    }
}
