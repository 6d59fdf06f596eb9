/*
 * Registers, on the z42 passed to a, a fixed list of pairings, each made of a class literal and
 * the static a field of another class. The calls run in the listed order with no branching, so
 * every call to a performs all 164 registrations. The class keeps no fields, so its shared
 * INSTANCE behaves the same on each use.
 */
package unnamed;

public final class Registrar implements i61
{
    /**
     * Typed as i61, so callers see only the interface; this one instance serves all uses.
     */
    public static final i61 INSTANCE = new Registrar();

    /**
     * A null config throws NullPointerException at the first call, and any exception from config.a
     * stops the list there, leaving later pairings unregistered.
     */
    @Override
    public final void a(z42 config)
    {
        // Class literals such as oic.class do not initialise their classes, but reading each
        // holder's a field initialises that holder if it was not already.
        config.a(oic.class, fsb.a);
        config.a(gtc.class, y6c.a);
        config.a(ric.class, ksb.a);
        config.a(ajc.class, usb.a);
        config.a(uic.class, psb.a);
        config.a(xic.class, zsb.a);
        config.a(ucc.class, glb.a);
        config.a(qcc.class, alb.a);
        config.a(zfc.class, epb.a);
        config.a(frc.class, d5c.a);
        config.a(mcc.class, ukb.a);
        config.a(icc.class, okb.a);
        config.a(mmc.class, sxb.a);
        config.a(wwc.class, onb.a);
        config.a(bfc.class, gob.a);
        config.a(iec.class, inb.a);
        config.a(pmc.class, xxb.a);
        config.a(yqc.class, o4c.a);
        config.a(brc.class, t4c.a);
        config.a(vqc.class, j4c.a);
        config.a(yjc.class, dub.a);
        config.a(twc.class, ggb.a);
        config.a(wkc.class, iub.a);
        config.a(nnc.class, lzb.a);
        config.a(loc.class, a0c.a);
        config.a(ioc.class, vzb.a);
        config.a(foc.class, qzb.a);
        config.a(mpc.class, l2c.a);
        config.a(ppc.class, q2c.a);
        config.a(vpc.class, a3c.a);
        config.a(spc.class, v2c.a);
        // Every line keeps the shape config.a(key class, holder.a), so adding a pairing means one
        // more such line.
        config.a(jjc.class, ytb.a);
        config.a(ypc.class, f3c.a);
        config.a(zpc.class, k3c.a);
        config.a(dqc.class, p3c.a);
        config.a(hqc.class, u3c.a);
        config.a(pqc.class, z3c.a);
        config.a(lqc.class, e4c.a);
        config.a(jpc.class, z0c.a);
        config.a(ghc.class, zqb.a);
        config.a(dpc.class, j1c.a);
        config.a(apc.class, e1c.a);
        config.a(gpc.class, g2c.a);
        config.a(erc.class, y4c.a);
        config.a(duc.class, n8c.a);
        config.a(bac.class, khb.a);
        config.a(t9c.class, ygb.a);
        config.a(p9c.class, sgb.a);
        config.a(x9c.class, ehb.a);
        config.a(jac.class, whb.a);
        config.a(fac.class, qhb.a);
        config.a(nac.class, cib.a);
        config.a(rac.class, iib.a);
        config.a(vac.class, oib.a);
        config.a(zac.class, uib.a);
        config.a(dbc.class, ajb.a);
        config.a(s5b.class, ifb.a);
        config.a(v6b.class, ufb.a);
        config.a(y5b.class, ofb.a);
        config.a(ygc.class, wpb.a);
        config.a(ycc.class, mlb.a);
        config.a(zwa.class, h7b.a);
        config.a(twa.class, n7b.a);
        config.a(aec.class, wmb.a);
        config.a(lxa.class, t7b.a);
        config.a(fxa.class, z7b.a);
        config.a(u1b.class, nab.a);
        config.a(o1b.class, tab.a);
        config.a(vya.class, f8b.a);
        config.a(jya.class, l8b.a);
        config.a(e3b.class, xbb.a);
        config.a(y2b.class, dcb.a);
        config.a(c4b.class, mdb.a);
        config.a(w3b.class, sdb.a);
        config.a(m5b.class, web.a);
        config.a(g5b.class, cfb.a);
        config.a(o4b.class, ydb.a);
        config.a(i4b.class, eeb.a);
        config.a(a5b.class, keb.a);
        config.a(u4b.class, qeb.a);
        config.a(hvc.class, s5c.a);
        config.a(huc.class, slb.a);
        config.a(yuc.class, ttb.a);
        config.a(suc.class, otb.a);
        config.a(nuc.class, unb.a);
        config.a(evc.class, n5c.a);
        config.a(bvc.class, i5c.a);
        config.a(yvc.class, x5c.a);
        config.a(ouc.class, kpb.a);
        config.a(hwc.class, v8c.a);
        config.a(ewc.class, z8c.a);
        config.a(bwc.class, r8c.a);
        config.a(xrc.class, c6c.a);
        config.a(dgc.class, qpb.a);
        config.a(khc.class, frb.a);
        config.a(l9c.class, mgb.a);
        config.a(ffc.class, mob.a);
        config.a(chc.class, tqb.a);
        config.a(eec.class, cnb.a);
        config.a(gdc.class, emb.a);
        config.a(kdc.class, kmb.a);
        config.a(cdc.class, ylb.a);
        config.a(odc.class, qmb.a);
        config.a(gjc.class, jtb.a);
        config.a(djc.class, etb.a);
        config.a(nwa.class, b7b.a);
        config.a(stc.class, b8c.a);
        config.a(ztc.class, j8c.a);
        config.a(vtc.class, f8c.a);
        config.a(h9c.class, agb.a);
        config.a(pbc.class, ikb.a);
        config.a(lbc.class, ckb.a);
        config.a(hbc.class, gjb.a);
        config.a(dmc.class, dxb.a);
        config.a(jmc.class, nxb.a);
        config.a(gmc.class, ixb.a);
        config.a(i1b.class, bab.a);
        config.a(c1b.class, hab.a);
        config.a(smc.class, cyb.a);
        config.a(bnc.class, ryb.a);
        config.a(vmc.class, hyb.a);
        config.a(ymc.class, myb.a);
        config.a(g2b.class, zab.a);
        config.a(a2b.class, fbb.a);
        config.a(zsc.class, u6c.a);
        config.a(tsc.class, q6c.a);
        config.a(ktc.class, t7c.a);
        config.a(otc.class, x7c.a);
        config.a(ooc.class, f0c.a);
        config.a(xoc.class, u0c.a);
        config.a(roc.class, k0c.a);
        config.a(uoc.class, p0c.a);
        config.a(nfc.class, yob.a);
        config.a(q3b.class, jcb.a);
        config.a(k3b.class, pcb.a);
        config.a(jfc.class, sob.a);
        config.a(mec.class, aob.a);
        config.a(enc.class, wyb.a);
        config.a(knc.class, gzb.a);
        config.a(hnc.class, bzb.a);
        config.a(s2b.class, lbb.a);
        config.a(m2b.class, rbb.a);
        config.a(ilc.class, cvb.a);
        config.a(llc.class, hvb.a);
        config.a(olc.class, mvb.a);
        config.a(k0b.class, d9b.a);
        config.a(e0b.class, j9b.a);
        config.a(zkc.class, nub.a);
        config.a(clc.class, sub.a);
        config.a(flc.class, xub.a);
        config.a(hza.class, r8b.a);
        config.a(bza.class, x8b.a);
        config.a(rlc.class, rvb.a);
        config.a(ulc.class, owb.a);
        config.a(xlc.class, twb.a);
        config.a(amc.class, ywb.a);
        config.a(w0b.class, p9b.a);
        config.a(q0b.class, v9b.a);
        config.a(ssc.class, h6c.a);
        config.a(jsc.class, m6c.a);
        config.a(nhc.class, lrb.a);
        config.a(thc.class, vrb.a);
        config.a(qhc.class, qrb.a);
        // After this last pairing the method returns nothing; any lasting effect depends on what
        // config.a does with each pair.
        config.a(whc.class, asb.a);
    }
}
