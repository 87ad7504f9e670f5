/*
 * Looks up a single customer by id through a jOOQ DSLContext that Spring injects by constructor,
 * mapping the matching row onto a Customer object.
 */
package com.lanvirio.audit.dao;

import com.lanvirio.audit.persistent.Customer;
import com.lanvirio.audit.persistent.jooq.tables.JooqCustomer;

import org.jooq.DSLContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class CustomersDao {
    private static final Logger log = LoggerFactory.getLogger(CustomersDao.class);
    private final DSLContext dslContext;

    public Customer findCustomerById(long customerId) {
        log.info("find Customer By Id: {}", customerId);
        // fetchAnyInto maps the first matching row, or returns null when no row has this id, so
        // callers must handle a missing customer.
        return dslContext.select()
                .from(JooqCustomer.CUSTOMER)
                .where(JooqCustomer.CUSTOMER.ID.eq(customerId))
                .fetchAnyInto(Customer.class);
    }

    public CustomersDao(final DSLContext dslContext) {
        this.dslContext = dslContext;
    }
}
