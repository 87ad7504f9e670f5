/*
 * Exposes the Spring bean factory and application context through static fields so that code
 * outside Spring management can look up beans. Spring calls the two setters when it creates this
 * service bean, and the static helpers read those fields. The helpers therefore work only after
 * that has happened, and a later context replaces the earlier one.
 */
package com.lanvirio.audit.utility;

import java.util.Collections;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class StaticContextFilter implements BeanFactoryAware, ApplicationContextAware {
    private static final Logger LOGGER = LogManager.getLogger(StaticContextFilter.class.getName());

    public static BeanFactory CONTEXT;

    public static ApplicationContext APPLICATION_CONTEXT;

    public static <T> Map<String, T> getBeansOfType(Class<T> beanType) throws BeansException{
    	Map<String,T> map = APPLICATION_CONTEXT.getBeansOfType(beanType);
		// An empty map is returned instead of null, so callers can iterate without checking.
		return map == null ? Collections.emptyMap() : map;
    }

    public static boolean containsBean(String beanName) {
        // Reads the bean factory rather than the application context, so it relies on
        // setBeanFactory having run.
        return CONTEXT.containsBean(beanName);
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        LOGGER.debug( "CONTEXT - Double Spring context creation? {}" , beanFactory);
        CONTEXT = beanFactory;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    	LOGGER.debug( "APPLICATION CONTEXT - Creation {}" , applicationContext);
    	APPLICATION_CONTEXT = applicationContext;
    }

}
