/*
 * Keeps configuration properties in static state so any code can read them without injection.
 * Spring builds one instance, injects the loaded properties, and init copies them, placeholders
 * resolved, into the static map the getters read. The same instance records the BeanFactory for
 * static bean lookup. Until init has run, the getters see an empty map.
 */
package com.lanvirio.audit.config;

import java.util.Properties;

import javax.annotation.PostConstruct;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.ImportResource;
import org.springframework.stereotype.Component;
import org.springframework.util.PropertyPlaceholderHelper;

// @Component annotation registers this class with Spring like an annotated Bean
@Component
// imports the XML configuration that defines the loaded properties bean
@ImportResource("classpath*:auditing.xml")
// PropertiesLoader is dependent on loadedProperties
@DependsOn(value = "loadedProperties")
public class PropertiesLoader implements BeanFactoryAware, ApplicationContextAware {
	public static final Logger LOGGER = LogManager.getLogger(PropertiesLoader.class);

	// properties with their ${...} placeholders resolved
	private static Properties propertiesMap = new Properties();

	@Autowired
	@Qualifier("loadedProperties")
	private Properties loadedProperties;

	private static BeanFactory BEAN_FACTORY;
	private static ApplicationContext APP_CONTEXT;

	public PropertiesLoader() {

	}

	@PostConstruct
	public void init() {
		PropertyPlaceholderHelper helper = new PropertyPlaceholderHelper("${", "}");
		try {
			for (Object key : loadedProperties.keySet()) {
				// Placeholders resolve against the raw loaded properties, e.g. base=/opt and
				// logs=${base}/logs give logs=/opt/logs.
				String value = helper.replacePlaceholders(loadedProperties.getProperty(key.toString()), loadedProperties);
				propertiesMap.put(key, value);
			}
		} catch (Exception e) {
			// An exception ends the loop, so the map keeps only the keys copied before it.
			LOGGER.error("Could not init PropertiesLoader.", e);
		}
	}

	public static String getProperty(String key)
	{
		return propertiesMap.getProperty(key);
	}
	
	public static Integer getPropertyAsInt(String key){
		try {
			// A missing key passes null to parseInt, which throws NumberFormatException, so a
			// missing or non-numeric value both yield 0, indistinguishable from a stored 0.
			return Integer.parseInt(propertiesMap.getProperty(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	public static void setProperty(String key, String value){
		// Changes the shared static map for every caller; Properties rejects a null key or value
		// with NullPointerException.
		propertiesMap.put(key, value);
	}
	
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		BEAN_FACTORY = beanFactory;
	}
	
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException 
    { 
    	APP_CONTEXT = applicationContext;
    }
	
	public static Object getBean(String beanName) throws BeansException{
		// Works only after Spring has called setBeanFactory on the instance; before that the
		// static factory is null.
		return BEAN_FACTORY.getBean(beanName);
	}

}
