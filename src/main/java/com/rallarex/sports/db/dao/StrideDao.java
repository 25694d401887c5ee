/*
 * Declares storage of stride records: a single or batch insert, plus lookup of one stride by run
 * uuid.
 */
package com.rallarex.sports.db.dao;

import com.rallarex.sports.db.entity.StrideTb;

import java.util.List;

public interface StrideDao {
    void insert(StrideTb strideTb);

    void insert(List<StrideTb> strideTbs);

    StrideTb selectRunStrideByRunUuid(String run_uuid);
}
